/*
 * Stand-in for the YouTube Android Player API, which no registry here serves and whose player is
 * part of the YouTube app on a phone. Only what XemVideo calls. The base activity of player screens.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
