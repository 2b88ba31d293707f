/*
 * Test-only placeholder. Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in
 * its method signatures; Android 15 (the SDK the tests run on) lacks it, so WallpaperManager can't be
 * loaded without it (robolectric/robolectric#11520). Nothing creates or calls it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
