// Stands in for com.shehuan.nicedialog.ViewConvertListener of the NiceDialog library (no registry
// serves it under the name the app calls): fills a dialog's views once they exist.
package com.shehuan.nicedialog;

/**
 * Not Parcelable here, unlike the library's.
 */
public abstract class ViewConvertListener {
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
