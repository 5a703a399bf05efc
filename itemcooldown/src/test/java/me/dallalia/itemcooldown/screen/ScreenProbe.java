/*
 * Answers one command per call, chosen by the first space-separated word of the property. It can
 * reset the frame counter, report the scale, draw a gradient and report the bound program, give a
 * widget's centre, read or set a value, or add two icons. Anything else builds a state map.
 * Widgets are reached by reflection: resolve follows a dotted path of declared fields, private or
 * inherited, and indexes lists by trailing digits. The results are strings, lists and boxed
 * numbers that the tests compare directly.
 */
package me.dallalia.itemcooldown.screen;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import me.dallalia.itemcooldown.category.ItemsCategory;
import me.dallalia.itemcooldown.client.ItemCooldown;
import me.dallalia.itemcooldown.enums.CooldownRenderType;
import me.dallalia.itemcooldown.hud.CooldownRenderer;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.item.VanillaItemCooldown;
import me.dallalia.itemcooldown.render.RenderHelper;
import me.dallalia.itemcooldown.setting.Settings;

import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * Runs inside the game class loader (Host.run): reads the open screen and settings for the test,
 * which passes its command in the system property "itemcooldown.probe".
 */
public class ScreenProbe implements Callable<Object> {

    @Override
    public Object call() throws Exception {
        // Split on spaces, so no argument can contain one. "set category Custom" gives three
        // parts.
        String[] cmd = System.getProperty("itemcooldown.probe").split(" ");
        class_310 client = class_310.method_1551();
        Settings settings = ItemCooldown.getInstance().settings;
        switch (cmd[0]) {
            case "fps0": {
                // A static field, hence setInt with a null target.
                Field fps = class_310.class.getDeclaredField("currentFps");
                fps.setAccessible(true);
                fps.setInt(null, 0);
                return null;
            }
            case "scale":
                // The factor the tests multiply scaled coordinates by to get window pixels.
                return client.method_22683().method_4495();
            case "gradient":
                // the program in use once a gradient rectangle is drawn
                RenderHelper.drawRoundedGradientRect(new class_4587(), 0, 0, 20, 20, 4, Color.RED, Color.BLUE, 0);
                // The test expects 0, i.e. no program left bound after the draw.
                return GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM);
            case "at": {
                Object o = resolve(client.field_1755, cmd[1]);
                float x = num(o, "x"), y = num(o, "y"), w = num(o, "width"), h = num(o, "height");
                // Centre of the widget's bounds. For example, x 10 and width 20 give 20.
                return new double[]{x + w / 2, y + h / 2};
            }
            case "get":
                // String.valueOf turns a null field into "null" instead of failing.
                return String.valueOf(resolve(client.field_1755, cmd[1]));
            case "set":
                // Unknown keys fall through and change nothing.
                switch (cmd[1]) {
                    case "renderType" -> settings.cooldownRenderType.setValue(CooldownRenderType.valueOf(cmd[2]));
                    case "category" -> settings.selectedCategory.setValue(cmd[2]);
                }
                return null;
            case "icons": {
                // two icons side by side in the empty "Custom" category, which becomes the selected one
                List<AbstractItemCooldown> items = ItemsCategory.getCategoryFromList("Custom").getItems();
                items.add(VanillaItemCooldown.builder(class_1802.field_8634).setCustomName("A").setPos(-100, -50).build());
                items.add(VanillaItemCooldown.builder(class_1802.field_8463).setCustomName("B").setPos(0, -50).build());
                settings.selectedCategory.setValue("Custom");
                return null;
            }
            default:
                return state(client, settings);
        }
    }

    private static Map<String, Object> state(class_310 client, Settings settings) throws Exception {
        // Insertion order is kept, so the map prints in the order built.
        Map<String, Object> state = new LinkedHashMap<>();
        List<String> categories = new ArrayList<>();
        for (ItemsCategory category : settings.items.getValue()) categories.add(category.getName());
        state.put("categories", categories);
        state.put("selected", settings.selectedCategory.getValue());
        List<String> items = new ArrayList<>();
        for (AbstractItemCooldown item : ItemsCategory.getCurrentCategory().getItems()) {
            // The field order here is the one the tests split on: name, max cooldown, the four
            // flags, visibility, x, y, animation.
            items.add(item.getCustomName() + "|" + item.getMaxCooldown() + "|" + item.isSetWhenNoFightMode() + "|" + item.isResetWhenNoFightMode()
                    + "|" + item.isCanUseWhenNoFightMode() + "|" + item.isResetWhenLeftTheServer() + "|" + item.isVisible()
                    + "|" + item.getX() + "|" + item.getY() + "|" + anim(item));
        }
        state.put("items", items);
        state.put("enabled", settings.enabled.getValue());
        state.put("renderType", settings.cooldownRenderType.getValue().name());
        state.put("alpha", settings.backgroundAlpha.getValue().floatValue());
        state.put("indent", settings.indent.getValue().floatValue());
        state.put("listPos", settings.cooldownListPos.getValue().x + "," + settings.cooldownListPos.getValue().y);
        // x, y, height and open animation of the HUD list, joined by commas.
        state.put("list", CooldownRenderer.cooldownItemsList.getX() + "," + CooldownRenderer.cooldownItemsList.getY()
                + "," + CooldownRenderer.cooldownItemsList.getHeight() + "," + anim(CooldownRenderer.cooldownItemsList));
        // fieldColor and menu exist only while the main screen is open.
        if (client.field_1755 instanceof MainScreen) {
            MainScreen screen = (MainScreen) client.field_1755;
            // The mask drops alpha, so red compares as 0xFF0000.
            state.put("fieldColor", ((java.awt.Color) resolve(screen, "createCategoryField.textColor")).getRGB() & 0xFFFFFF);
            state.put("menu", screen.menu == null || !screen.isMenuOpen ? "none" : screen.menu.getClass().getSimpleName());
        }
        return state;
    }

    private static double anim(Object owner) throws Exception {
        // Reads the owner's anim field and calls its getAnimationd by reflection.
        Object anim = resolve(owner, "anim");
        return (double) anim.getClass().getMethod("getAnimationd").invoke(anim);
    }

    private static float num(Object o, String name) throws Exception {
        return ((Number) field(o, name)).floatValue();
    }

    /**
     * A dotted path of fields from start; a name ending in digits indexes the list in that field,
     * e.g. "widgets3.entries0.option.button".
     */
    private static Object resolve(Object start, String path) throws Exception {
        Object o = start;
        for (String part : path.split("\\.")) {
            // "entries10" gives field name "entries" and index 10. A part without digits is a
            // plain field.
            String name = part.replaceAll("\\d+$", "");
            o = field(o, name);
            if (!name.equals(part)) o = ((List<?>) o).get(Integer.parseInt(part.substring(name.length())));
        }
        return o;
    }

    private static Object field(Object o, String name) throws Exception {
        // Searches from the runtime class upward, so inherited private fields are found and a
        // subclass field wins over one of the same name above it.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }
}
