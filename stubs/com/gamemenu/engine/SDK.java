package com.gamemenu.engine;

/**
 * Stand-in for the game-menu bridge, which is not served by any registry. It keeps the host that
 * the game's calls go to.
 */
public class SDK {
    public static AbsSDK listener;

    public static void init(AbsSDK absSDK) {
        listener = absSDK;
    }
}
