/*
 * Stand-in for the YouTube Android Player API (see YouTubeBaseActivity). Why a player could not
 * start; the stand-in player always starts, so it names no reason.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
