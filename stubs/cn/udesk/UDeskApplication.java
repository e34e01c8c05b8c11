package cn.udesk;

import android.util.Log;

/**
 * Stand-in for the UDesk support-chat SDK, which can't be had here: initUDesk opens no chat, it
 * only notes that the chat was started.
 */
public class UDeskApplication {
    public static boolean started;

    public static void initUDesk() {
        started = true;
        Log.i("UDesk", "support chat started");
    }
}
