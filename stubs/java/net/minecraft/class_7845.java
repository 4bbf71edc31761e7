/** Stand-in for Minecraft 1.21.1's GridWidget (plain: rows of cells; an element may span columns). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_7845 implements class_8133 {
    private final List<Cell> cells = new ArrayList<>();
    private int x;
    private int y;
    private int columnSpacing;
    private int rowSpacing;

    private record Cell(class_8021 widget, int row, int column, int span) {}

    public class_7845() {}

    public class_7845 setSpacing(int spacing) {
        this.columnSpacing = spacing;
        this.rowSpacing = spacing;
        return this;
    }

    public <T extends class_8021> T add(T widget, int row, int column, int span) {
        this.cells.add(new Cell(widget, row, column, span));
        return widget;
    }

    public class_7939 method_47610(int columns) { return new class_7939(columns); }

    private int[] columnWidths() {
        int columns = 0;
        for (Cell c : this.cells) columns = Math.max(columns, c.column + c.span);
        int[] widths = new int[columns];
        // Only single-column cells set a column's width here; the game also spreads a spanning
        // cell's width over the columns it covers, so a wide spanning cell can widen them.
        for (Cell c : this.cells) if (c.span == 1) widths[c.column] = Math.max(widths[c.column], c.widget.method_25368());
        return widths;
    }

    private int[] rowHeights() {
        int rows = 0;
        for (Cell c : this.cells) rows = Math.max(rows, c.row + 1);
        int[] heights = new int[rows];
        for (Cell c : this.cells) heights[c.row] = Math.max(heights[c.row], c.widget.method_25364());
        return heights;
    }

    @Override
    public void method_48222() {
        int[] widths = this.columnWidths();
        int[] heights = this.rowHeights();
        for (Cell c : this.cells) {
            int cx = this.x, cy = this.y, spanWidth = 0;
            for (int i = 0; i < c.column; i++) cx += widths[i] + this.columnSpacing;
            for (int i = 0; i < c.row; i++) cy += heights[i] + this.rowSpacing;
            for (int i = c.column; i < c.column + c.span; i++) spanWidth += widths[i] + (i > c.column ? this.columnSpacing : 0);
            // Cells are centred across their span here; the game places them by each cell's
            // positioner, which aligns left by default.
            c.widget.method_46421(cx + Math.max(0, spanWidth - c.widget.method_25368()) / 2);
            c.widget.method_46419(cy);
            if (c.widget instanceof class_8133 layout) layout.method_48222();
        }
    }

    @Override
    public void method_48227(Consumer<class_8021> consumer) { this.cells.forEach(c -> consumer.accept(c.widget)); }

    @Override public void method_46421(int x) { this.x = x; }
    @Override public void method_46419(int y) { this.y = y; }
    @Override public int method_46426() { return this.x; }
    @Override public int method_46427() { return this.y; }

    @Override
    public int method_25368() {
        int[] widths = this.columnWidths();
        int total = 0;
        for (int w : widths) total += w;
        return total + Math.max(0, widths.length - 1) * this.columnSpacing;
    }

    @Override
    public int method_25364() {
        int[] heights = this.rowHeights();
        int total = 0;
        for (int h : heights) total += h;
        return total + Math.max(0, heights.length - 1) * this.rowSpacing;
    }

    public final class class_7939 {
        private final int columns;
        private int totalOccupied;

        class_7939(int columns) { this.columns = columns; }

        public <T extends class_8021> T method_47612(T widget) { return this.method_47613(widget, 1); }

        public <T extends class_8021> T method_47613(T widget, int occupiedColumns) {
            int row = this.totalOccupied / this.columns;
            int column = this.totalOccupied % this.columns;
            if (column + occupiedColumns > this.columns) {
                row++;
                column = 0;
                this.totalOccupied = row * this.columns;
            }
            this.totalOccupied += occupiedColumns;
            return class_7845.this.add(widget, row, column, occupiedColumns);
        }
    }
}
