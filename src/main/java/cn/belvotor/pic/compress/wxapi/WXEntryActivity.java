/*
 * Inherits every behavior from WXCallbackActivity and adds no members of its own.
 */
package cn.belvotor.pic.compress.wxapi;

public class WXEntryActivity extends WXCallbackActivity {
}
