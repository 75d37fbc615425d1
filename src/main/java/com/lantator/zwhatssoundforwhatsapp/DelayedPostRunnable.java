/*
 * Sleeps one second on whatever thread runs it, then posts the activity's splash runnable to its
 * handler; an interrupt skips the post.
 */
package com.lantator.zwhatssoundforwhatsapp;

class DelayedPostRunnable implements Runnable {
    final zwhatssoundforwhatsapp activity;

    DelayedPostRunnable(zwhatssoundforwhatsapp activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000L);
            activity.handler.post(activity.splashRunnable);
        } catch(InterruptedException e) {
            e.printStackTrace();
        }
    }
}
