package com.velberio.mylibrary;

/**
 * The addresses and ad unit ids that the app and the ads library read.
 */
public class ExitActivity {
    public static String more_app = "https://example.com/apps";
    public static String privacy_policy = "https://example.com/privacy";
    public static String admob_app_id = "ca-app-pub-0000000000000000~0000000000";
    public static String admob_intrestial = "ca-app-pub-0000000000000000/0000000001";
    public static String admob_revoded_video = "ca-app-pub-0000000000000000/0000000002";
    public static String facebook_interstitial = "000000000000000_000000000000001";
    public static String facebook_banner = "000000000000000_000000000000002";
}
