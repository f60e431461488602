/*
 * Binds a color panel rooted in a LinearLayout to its color SeekBar, alpha SeekBar and alpha value
 * text. Only bind is offered, so the view tree must already exist; bind looks up the three IDs and
 * builds the instance through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class ColorPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar colorSeekBar;
  @NonNull
  public final SeekBar alphaSeekBar;
  @NonNull
  public final TextView alphaValueText;

  private ColorPanelBinding(@NonNull LinearLayout rootView, @NonNull SeekBar colorSeekBar,
      @NonNull SeekBar alphaSeekBar, @NonNull TextView alphaValueText) {
    this.rootView = rootView;
    this.colorSeekBar = colorSeekBar;
    this.alphaSeekBar = alphaSeekBar;
    this.alphaValueText = alphaValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks color_seek_bar, alpha_seek_bar and alpha_value_text in that order; the first null
   * leaves its ID in id, so a missing alpha_seek_bar is reported even when alpha_value_text is
   * also absent. The root is cast to LinearLayout only after all three are found.
   */
  @NonNull
  public static ColorPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_seek_bar;
      SeekBar colorSeekBar = rootView.findViewById(id);
      if (colorSeekBar == null) {
        break missingId;
      }
      id = R.id.alpha_seek_bar;
      SeekBar alphaSeekBar = rootView.findViewById(id);
      if (alphaSeekBar == null) {
        break missingId;
      }
      id = R.id.alpha_value_text;
      TextView alphaValueText = rootView.findViewById(id);
      if (alphaValueText == null) {
        break missingId;
      }
      return new ColorPanelBinding((LinearLayout) rootView, colorSeekBar, alphaSeekBar,
          alphaValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
