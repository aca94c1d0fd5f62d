/*
 * A Runnable that ends the whole process with exit status 0.
 */
package com.zenbevio.kr;

final class ExitRunnable implements Runnable {
    @Override
    public void run() {
        System.exit(0);
    }
}
