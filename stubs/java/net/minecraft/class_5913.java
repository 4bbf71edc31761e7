/** Stand-in for Minecraft 1.21.1's GlImportProcessor (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_5913 {
    /** Returns the text of an imported file (null when missing). */
    public abstract String method_33255(boolean inline, String name);

    /** Splits the source into lines, inlining `#moj_import <name>` / `"name"` lines. */
    public List<String> method_34229(String source) {
        List<String> lines = new ArrayList<>();
        for (String line : source.split("\n", -1)) {
            String trimmed = line.trim();
            if (trimmed.startsWith("#moj_import") && trimmed.length() > 13) {
                String arg = trimmed.substring(11).trim();
                boolean inline = arg.startsWith("\"");
                String imported = this.method_33255(inline, arg.substring(1, arg.length() - 1));
                if (imported != null) lines.addAll(this.method_34229(imported));
            } else {
                lines.add(line);
            }
        }
        return lines;
    }
}
