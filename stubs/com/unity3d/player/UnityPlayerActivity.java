package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity, which is not served by any registry. The real
 * one runs the game; this one is a plain Activity so that the host activity can run.
 */
public class UnityPlayerActivity extends Activity {
}
