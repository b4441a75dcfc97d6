/*
 * Pairs a message with its creation time in milliseconds, alongside a ten-second expiry length.
 */
package dev.solsania.geologistpicktweaks.util;

public class MineralCacheEntry {
    public static final long CACHE_EXPIRY = 10000; // 10 seconds

    public final String message;
    public final long timestamp;

    public MineralCacheEntry(String message) {
        this.message = message;
        // Set at construction, in epoch milliseconds.
        this.timestamp = System.currentTimeMillis();
    }
}
