/*
 * Holds a YouTube API key constant; the private constructor stops instantiation.
 */
package com.syrara.lambanh365;

public final class Config {

    public static final String YOUTUBE_API_KEY   = "YOUR_YOUTUBE_API_KEY";

    private Config() {}
}
