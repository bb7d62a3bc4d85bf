package app.favorites;

import java.util.Objects;

import com.bumptech.glide.f_2;
import com.sellerel.android.webcamapplication.database.FavoriteWebcam;

public final class FavoritesDiffCallback extends f_2 {
    @Override // com.bumptech.glide.f_2
    public final boolean a(Object oldItem, Object newItem) {
        FavoriteWebcam oldItem2 = (FavoriteWebcam) oldItem;
        return oldItem2.getWebcamId() == ((FavoriteWebcam) newItem).getWebcamId();
    }

    @Override // com.bumptech.glide.f_2
    public final boolean b(Object oldItem, Object newItem) {
        FavoriteWebcam oldItem2 = (FavoriteWebcam) oldItem;
        FavoriteWebcam newItem2 = (FavoriteWebcam) newItem;
        return Objects.equals(oldItem2, newItem2);
    }
}
