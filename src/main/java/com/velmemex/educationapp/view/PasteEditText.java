/*
 * EditText that handles the paste menu item itself and inserts the first clipboard item as plain
 * text in place of the current selection, rather than letting the framework paste styled content.
 * All other menu items behave as usual.
 */
package com.velmemex.educationapp.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 粘贴时只粘贴纯文本（去掉剪贴板内容的格式）
 */
public class PasteEditText extends EditText {

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                String text = clipboard.getPrimaryClip().getItemAt(0).coerceToText(getContext()).toString();
                // Positions are clamped at zero and then ordered, because a missing selection
                // reports -1 and a backwards selection has its start after its end.
                int start = Math.max(0, getSelectionStart());
                int end = Math.max(0, getSelectionEnd());
                getText().replace(Math.min(start, end), Math.max(start, end), text);
            }
            // Returns true even when nothing was pasted, so the default paste never runs.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
