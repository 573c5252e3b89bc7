package android.app.wallpaper;

/**
 * Test host gap: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its methods,
 * and SDK 35 has none, so WallpaperManager can't load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
