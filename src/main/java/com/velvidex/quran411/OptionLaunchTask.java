/*
 * Each run starts the target screen with an explicit intent built from the home screen, so the
 * task can be passed to anything that takes a Runnable.
 */
package com.velvidex.quran411;

import android.content.Intent;

/**
 * Starts a screen from the home screen.
 */
final class OptionLaunchTask implements Runnable {
    private final OptionActivity home;
    private final Class<?> target;

    OptionLaunchTask(OptionActivity home, Class<?> target) {
        this.home = home;
        this.target = target;
    }

    @Override
    public void run() {
        home.startActivity(new Intent(home, target));
    }
}
