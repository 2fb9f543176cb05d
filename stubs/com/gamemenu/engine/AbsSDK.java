package com.gamemenu.engine;

/**
 * Stand-in for the game-menu bridge's callback interface, which is not served by any registry:
 * the calls that the game makes into its Android host.
 */
public interface AbsSDK {
    void onExit();

    void noQuit();

    void onRate();

    void onShare();

    void onShowMore();

    void onGameOver();

    void onGamePause();

    void onGameResume();

    void onGameNextLevel();

    void onShowInteristitial();

    void onShowBanner(int position);

    void onShowBanner(String note);

    void onShowBanner();

    void onHideBanner();

    void onShowAd(String type);

    void onGameMenuHome();

    void onBuy(String product);

    void onBuy(int product);

    void onShowVideo(int product);

    void onShowVideo(String product);

    void onShowVideo();

    void onToast(String message);
}
