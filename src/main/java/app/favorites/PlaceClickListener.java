/*
 * Click handler shared by two lists, with behavior chosen by mode. Mode 0, set by
 * FamousPlacesAdapter, opens street view for a PlaceItem in a maps app or the in-app browser. Any
 * other mode takes a FavoritesAdapter owner and a FavoriteWebcam item and asks for confirmation
 * before removal. Owner and item are stored as Object and cast per mode, so a mismatched mode and
 * owner fails with ClassCastException.
 */
package app.favorites;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.ui.fragments.FavoritesFragment;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.BrowserActivity;
import com.sellerel.android.webcamapplication.database.FavoriteWebcam;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import places.PlaceItem;
import android.widget.Toast;

public final class PlaceClickListener
implements View.OnClickListener {
    // 0: famous place street view, otherwise remove-favorite dialog
    public final int mode;
    /**
     * A FamousPlaceViewHolder in mode 0, a FavoritesAdapter otherwise.
     */
    public final Object owner;
    public final Object item;

    public PlaceClickListener(Object owner, int mode, Object item) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                FamousPlaceViewHolder famousPlaceViewHolder = (FamousPlaceViewHolder) this.owner;
                PlaceItem placeItem = (PlaceItem) this.item;
                Context context = famousPlaceViewHolder.context;
                String latitude = placeItem.latitude;
                String longitude = placeItem.longitude;
                // The coordinates are joined as text. For example, latitude "10.5" and longitude
                // "20.25" give google.streetview:cbll=10.5,20.25.
                Uri uri = Uri.parse("google.streetview:cbll=" + latitude + "," + longitude);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Pinning the package lets the intent resolve only to that app. If the app is
                // absent, startActivity throws ActivityNotFoundException and the catch block runs.
                intent.setPackage("com.google.android.apps.maps");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    // Without a maps app, fall back to the in-app browser street view
                    Toast.makeText(context, "Please install a maps application", Toast.LENGTH_SHORT).show();
                    Intent browserIntent = new Intent(context, BrowserActivity.class);
                    // In this path the coordinate strings must parse as doubles. A non-numeric
                    // value throws NumberFormatException out of onClick.
                    browserIntent.putExtra("latitude", Double.parseDouble(latitude));
                    browserIntent.putExtra("longitude", Double.parseDouble(longitude));
                    browserIntent.putExtra("isStreetView", true);
                    context.startActivity(browserIntent);
                }
                return;
            }
            default: {
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) this.owner;
                FavoriteWebcam favoriteWebcam = (FavoriteWebcam) this.item;
                FavoritesFragment favoritesFragment = favoritesAdapter.fragment;
                // When the adapter has no fragment, the click does nothing.
                if (favoritesFragment != null) {
                    AlertDialog alertDialog = new AlertDialog.Builder(favoritesFragment.requireContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth).create();
                    alertDialog.setTitle(favoritesFragment.requireContext().getString(R.string.remove_favorite));
                    String message = favoritesFragment.requireContext().getString(R.string.are_you_sure_to_remove);
                    alertDialog.setMessage(message);
                    // Of the negative and positive buttons, only the positive one
                    // carries the removal.
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, favoritesFragment.requireContext().getString(R.string.cancel), new DismissDialogListener(0));
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, favoritesFragment.requireContext().getString(R.string.remove), new ConfirmRemoveListener(alertDialog, favoritesFragment, favoriteWebcam));
                    // Touching outside does not close the dialog, so it ends through a button or
                    // back.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                    // AlertDialog creates its buttons when shown, so getButton is called only
                    // after show(); before that it returns null.
                    TextView positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Context context = favoritesFragment.requireContext();
                    positiveButton.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(favoritesFragment.requireContext(), R.color.textColor));
                }
                return;
            }
        }
    }
}
