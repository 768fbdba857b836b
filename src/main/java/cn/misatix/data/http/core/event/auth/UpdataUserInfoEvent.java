package cn.misatix.data.http.core.event.auth;

/**
 * The stored user changed (signed in or reloaded).
 */
public class UpdataUserInfoEvent {
}
