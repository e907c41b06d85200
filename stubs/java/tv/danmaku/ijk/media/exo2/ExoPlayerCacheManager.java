// Stand-in for GSYVideoPlayer's exo2 module class tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager (not served by Maven
// Central): only its class is handed to the player/cache factory.
package tv.danmaku.ijk.media.exo2;

/**
 * The body is empty here, unlike GSYVideoPlayer's class, which implements its cache manager on
 * ExoPlayer's cache.
 */
public class ExoPlayerCacheManager {
}
