/*
 * Single callback with no arguments; implementers handle the logout themselves.
 */
package com.mitavel.mdabali.Utils;

/**
 * Told by GlobalState when the user session has been idle too long.
 */
public interface LogoutListener {
    void onSessionLogout();
}
