package app.favorites;

import java.util.Objects;

import com.bumptech.glide.f_2;

import model.ForecastItem;

public final class ForecastDiffCallback extends f_2 {
    @Override // com.bumptech.glide.f_2
    public final boolean a(Object oldItem, Object newItem) {
        ForecastItem oldItem2 = (ForecastItem) oldItem;
        return Objects.equals(oldItem2.time, ((ForecastItem) newItem).time);
    }

    @Override // com.bumptech.glide.f_2
    public final boolean b(Object oldItem, Object newItem) {
        ForecastItem oldItem2 = (ForecastItem) oldItem;
        ForecastItem newItem2 = (ForecastItem) newItem;
        return Objects.equals(oldItem2, newItem2);
    }
}
