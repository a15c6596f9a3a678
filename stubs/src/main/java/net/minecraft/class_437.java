/*
 * Screen that keeps one widget list, draws the visible ones and passes each mouse event to one of
 * them.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's screen: a title, a size, a list of widgets that render and take the
 * mouse. class_310.method_1507 opens it.
 */
public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    public void method_25419() {
        this.field_22787.method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : this.widgets) {
            if (widget.field_22764) {
                widget.method_25394(context, mouseX, mouseY, delta);
            }
        }
    }

    /**
     * Only the first visible widget under the pointer is tried, so an inactive one blocks those
     * behind it; the game tries each child in turn.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        class_339 widget = this.widgetAt(mouseX, mouseY);
        return widget != null && widget.method_25402(mouseX, mouseY, button);
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        class_339 widget = this.widgetAt(mouseX, mouseY);
        return widget != null && widget.method_25406(mouseX, mouseY, button);
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        class_339 widget = this.widgetAt(mouseX, mouseY);
        return widget != null && widget.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    protected <T extends class_339> T method_37063(T widget) {
        this.widgets.add(widget);
        return widget;
    }

    /** Host's part: the widgets, in the order they were added. */
    public List<class_339> method_25396() {
        return this.widgets;
    }

    private class_339 widgetAt(double mouseX, double mouseY) {
        for (class_339 widget : this.widgets) {
            if (widget.field_22764 && widget.contains(mouseX, mouseY)) {
                return widget;
            }
        }
        return null;
    }
}
