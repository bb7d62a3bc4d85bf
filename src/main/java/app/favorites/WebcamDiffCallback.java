package app.favorites;

import java.util.Objects;

import com.bumptech.glide.f_2;
import com.sellerel.android.webcamapplication.data.Webcam;

public final class WebcamDiffCallback extends f_2 {
    @Override // com.bumptech.glide.f_2
    public final boolean a(Object oldItem, Object newItem) {
        Webcam oldWebcam = (Webcam) oldItem;
        Webcam newWebcam = (Webcam) newItem;
        return Objects.equals(oldWebcam, newWebcam);
    }

    @Override // com.bumptech.glide.f_2
    public final boolean b(Object oldItem, Object newItem) {
        Webcam oldItem2 = (Webcam) oldItem;
        Webcam newItem2 = (Webcam) newItem;
        return oldItem2.getWebcamId() == newItem2.getWebcamId();
    }
}
