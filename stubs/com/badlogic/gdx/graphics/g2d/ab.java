// Stand-in for libGDX's TextureAtlas (obfuscated name ab): reads the regions of an .atlas file in
// libGDX's text format; the page images are read from the atlas's folder.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses page names, region names, and xy, size or bounds lines. A line without a colon after a
 * blank line starts a page. Unlike libGDX's TextureAtlas, rotation, offsets, split and index
 * values are ignored, and regions are plain TextureRegions.
 */
public class ab {
    private final Map<String, ai> regions = new HashMap<>();

    public ab(FileHandle file) {
        String folder = file.path().substring(0, file.path().lastIndexOf('/') + 1);
        Texture page = null;
        String name = null;
        int[] bounds = null;
        boolean pageNext = true;
        for (String raw : file.readString().split("\r?\n")) {
            String line = raw.trim();
            int colon = line.indexOf(':');
            if (line.isEmpty() || colon < 0) {
                add(page, name, bounds);
                name = null;
                bounds = new int[4];
                if (line.isEmpty()) {
                    pageNext = true;
                } else if (pageNext) {
                    page = new Texture(com.badlogic.gdx.Gdx.files.internal(folder + line));
                    pageNext = false;
                } else {
                    name = line;
                }
                continue;
            }
            if (name == null) continue; // a page setting: size, format, filter, repeat
            String key = line.substring(0, colon).trim();
            String[] values = line.substring(colon + 1).split(",");
            if (key.equals("xy")) {
                bounds[0] = Integer.parseInt(values[0].trim());
                bounds[1] = Integer.parseInt(values[1].trim());
            } else if (key.equals("size")) {
                bounds[2] = Integer.parseInt(values[0].trim());
                bounds[3] = Integer.parseInt(values[1].trim());
            } else if (key.equals("bounds")) {
                for (int i = 0; i < 4; i++) bounds[i] = Integer.parseInt(values[i].trim());
            }
        }
        add(page, name, bounds);
    }

    private void add(Texture page, String name, int[] bounds) {
        if (name != null) regions.putIfAbsent(name, new ai(page, bounds[0], bounds[1], bounds[2], bounds[3]));
    }

    /** findRegion: the first region of that name, or null. */
    public ai findRegion(String name) {
        return regions.get(name);
    }
}
