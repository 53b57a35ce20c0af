/*
 * Gives typed access to the two child views of the view_crop layout, a CropView and an ExoPlayer
 * PlayerView. inflate adds the layout to a parent, and bind then finds both views by ID under the
 * given root.
 */
package com.alsano.six.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alsano.six.R;
import com.alsano.six.widget.view.cropview.window.CropView;

import java.util.Objects;

public final class ViewCropBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CropView cropView;

    @NonNull
    public final PlayerView playerView;

    private ViewCropBinding(@NonNull View rootView, @NonNull CropView cropView,
            @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.cropView = cropView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCropBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails at once with an NPE whose message is "parent". Inflating with a
        // non-null root attaches the layout to that parent, so bind searches the parent's tree.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_crop, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCropBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID before searching. Breaking out of the labeled block leaves id
        // set to the view that was not found.
        missingId: {
            id = R.id.cropView;
            CropView cropView = rootView.findViewById(id);
            if (cropView == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            return new ViewCropBinding(rootView, cropView, playerView);
        }
        // Reached only through a break, so the message names the first missing view, with cropView
        // checked before playerView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
