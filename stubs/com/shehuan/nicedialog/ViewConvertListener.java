// Stands in for com.shehuan.nicedialog.ViewConvertListener of the NiceDialog library (no registry
// serves it under the name the app calls): fills a dialog's views once they exist.
package com.shehuan.nicedialog;

import cn.belvotor.pic.compress.NiceDialog;
import cn.belvotor.pic.compress.ViewHolder;

public abstract class ViewConvertListener {
    public abstract void ʻ(ViewHolder holder, NiceDialog dialog);
}
