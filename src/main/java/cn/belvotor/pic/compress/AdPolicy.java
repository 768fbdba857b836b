/*
 * Reads per-slot ad switches from the shared-preference store; a setting that was never written
 * counts as enabled.
 */
package cn.belvotor.pic.compress;

import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

public class AdPolicy {
    /** Ad slot n is on unless the setting "ad_enabled_" + n turned it off. */
    public static boolean isAdEnabled(int slot) {
        return (boolean) SPCommonUtil.get("ad_enabled_" + slot, true);
    }
}
