/*
 * Wraps the dialog_input view tree, whose root must be a LinearLayout; inflate builds the tree and
 * bind hands its root to the private constructor, which fetches all six children by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

/**
 * Binding for dialog_input: title, text box, highlight toggle, cancel and confirm.
 */
public final class InputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout clearButton;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private InputDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each result is stored as findViewById returns it, so an id absent from the tree leaves that
    // field null and nothing here throws; each lookup searches the root and its descendants.
    messageText = rootView.findViewById(R.id.message_text);
    inputText = rootView.findViewById(R.id.input_text);
    clearButton = rootView.findViewById(R.id.clear_button);
    checkBox = rootView.findViewById(R.id.check_box);
    cancelButton = rootView.findViewById(R.id.cancel_button);
    confirmButton = rootView.findViewById(R.id.confirm_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout parameters; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new InputDialogBinding((LinearLayout) rootView);
  }
}
