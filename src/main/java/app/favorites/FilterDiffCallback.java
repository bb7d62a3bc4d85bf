package app.favorites;

import java.util.Objects;

import com.bumptech.glide.f_2;

import models.FilterCamModel;

public final class FilterDiffCallback extends f_2 {
    @Override // com.bumptech.glide.f_2
    public final boolean a(Object oldItem, Object newItem) {
        FilterCamModel oldItem2 = (FilterCamModel) oldItem;
        FilterCamModel newItem2 = (FilterCamModel) newItem;
        return Objects.equals(oldItem2, newItem2);
    }

    @Override // com.bumptech.glide.f_2
    public final boolean b(Object oldItem, Object newItem) {
        FilterCamModel oldItem2 = (FilterCamModel) oldItem;
        FilterCamModel newItem2 = (FilterCamModel) newItem;
        return Objects.equals(oldItem2.place, newItem2.place);
    }
}
