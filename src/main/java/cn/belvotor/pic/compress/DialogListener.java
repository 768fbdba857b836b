/*
 * Callback pair a dialog uses to report which of its two buttons was pressed.
 */
package cn.belvotor.pic.compress;

public interface DialogListener {
    interface OnDialogClickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
