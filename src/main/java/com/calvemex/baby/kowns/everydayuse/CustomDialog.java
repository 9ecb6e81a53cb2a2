/*
 * Shows a dialog with a custom layout as soon as it is constructed. show() runs before
 * setContentView so that the custom layout replaces the content AlertDialog sets up when it is
 * shown. After that, callers fill in the title, the text and the two buttons. Either button closes
 * the dialog through cancel() when it is given a null listener.
 */
package com.calvemex.baby.kowns.everydayuse;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialog extends AlertDialog {
    private Button cancelButton;
    private Button okButton;
    private TextView titleTextView;
    private TextView content;

    public CustomDialog(Context context) {
        super(context);
        show();
        setContentView(R.layout.util_custom_dialog);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        okButton = (Button) findViewById(R.id.button_ok);
        titleTextView = (TextView) findViewById(R.id.dialog_title);
        content = (TextView) findViewById(R.id.dialog_content);
    }

    /**
     * Returned as a plain View, so callers can change only view-level properties such as
     * visibility.
     */
    public View getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(
            final android.view.View.OnClickListener onClickListener) {
        setCancelButton(null, onClickListener);
    }

    /**
     * A null title keeps the text already in the layout; a null listener makes the button cancel
     * the dialog.
     */
    public void setCancelButton(String title,
                                final android.view.View.OnClickListener onClickListener) {
        if (title != null) {
            cancelButton.setText(title);
        }

        if (onClickListener != null) {
            cancelButton.setOnClickListener(onClickListener);
        } else {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    cancel();
                }
            });
        }
    }

    /**
     * GONE also frees the button's space in the layout, unlike INVISIBLE.
     */
    public void setCancelButtonVisibility(boolean visibility) {
        if (!visibility) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    public void setContent(CharSequence text) {
        content.setText(text);
    }

    public void setOkButton(final android.view.View.OnClickListener onClickListener) {
        setOkButton(null, onClickListener);
    }

    /**
     * Works the same way as setCancelButton: a null title keeps the current text and a null
     * listener closes the dialog.
     */
    public void setOkButton(String title,
                            final android.view.View.OnClickListener onClickListener) {
        if (title != null) {
            okButton.setText(title);
        }

        if (onClickListener != null) {
            okButton.setOnClickListener(onClickListener);
        } else {
            okButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    cancel();
                }
            });
        }
    }

    /**
     * This is an overload for String, so only calls with a String reach the custom title view. A
     * call with another CharSequence goes to AlertDialog's own setTitle. The title view is made
     * visible here in case the layout hides it.
     */
    public void setTitle(String title) {
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(title);
    }

    public void setView(View view) {
        super.setView(view);
    }

}
