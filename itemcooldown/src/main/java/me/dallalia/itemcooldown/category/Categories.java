/*
 * Builds the predefined item cooldown categories and keeps them in one shared list. init calls
 * three private fill methods, and each returns a new list of cooldown entries made with the
 * Vanilla or Custom builder. init passes each list with a display name to createCategory, which
 * wraps it in an ItemsCategory, appends it to CATEGORIES and returns it so init can also store it
 * in a named static field. The static fields stay null and CATEGORIES stays empty until init runs,
 * so code that reads them needs init to have been called first.
 */
package me.dallalia.itemcooldown.category;

import java.util.ArrayList;
import java.util.List;

import me.dallalia.itemcooldown.enums.CustomItemsNbt;
import me.dallalia.itemcooldown.item.AbstractItemCooldown;
import me.dallalia.itemcooldown.item.CustomItemCooldown;
import me.dallalia.itemcooldown.item.VanillaItemCooldown;

import net.minecraft.class_1802;

public class Categories {
    /**
     * Every category passed through createCategory, kept in creation order; after one init call it
     * holds HolyWorld, FunTime, FakeTime and Custom in that order.
     */
    public static final List<ItemsCategory> CATEGORIES = new ArrayList<>();

    /**
     * Direct handles to the categories made by init; each is null before init runs and afterwards
     * points to the same object that sits in CATEGORIES.
     */
    public static ItemsCategory HOLYWORLD;
    public static ItemsCategory FUNTIME;
    public static ItemsCategory FAKETIME;
    public static ItemsCategory CUSTOM;

    /**
     * Each call builds fresh item lists and appends four new categories to CATEGORIES without
     * checking for existing names, so a second call leaves eight entries there while the static
     * fields point only at the latest four.
     */
    public static void init() {
        HOLYWORLD = createCategory("HolyWorld", fillHolyWorldItems());
        FUNTIME = createCategory("FunTime", fillFunTimeItems());
        FAKETIME = createCategory("FakeTime", fillFakeTimeItems());
        // Custom starts with an empty mutable ArrayList, so it holds no entries until something
        // adds to its item list.
        CUSTOM = createCategory("Custom", new ArrayList<>());
    }

    /**
     * Public, so categories beyond the four built in init can be registered the same way; the list
     * is handed to ItemsCategory, which stores the reference as given, so later changes to it show
     * up in the category.
     */
    public static ItemsCategory createCategory(String name, List<AbstractItemCooldown> items) {
        final ItemsCategory category = new ItemsCategory(name, items);
        CATEGORIES.add(category);
        return category;
    }

    /**
     * Returns a new list for HolyWorld. VanillaItemCooldown entries name only an item constant,
     * while CustomItemCooldown entries also carry a CustomItemsNbt value set through setNbt;
     * entries that skip setMaxCooldown keep whatever default their builder holds.
     */
    private static List<AbstractItemCooldown> fillHolyWorldItems() {
        final List<AbstractItemCooldown> holyWorldItems = new ArrayList<>();

        // Each builder chain ends in build(), and the order of the add calls sets the order of the
        // entries in the category's list.
        holyWorldItems.add(VanillaItemCooldown.builder(class_1802.field_8367)
                .setCustomName("Чарка")
                .setPos(20, 100)
                .canUseWhenNoFightMode(true)
                .build());

        holyWorldItems.add(VanillaItemCooldown.builder(class_1802.field_8463)
                .setCustomName("Золотое яблоко")
                .setPos(-60, -80)
                .canUseWhenNoFightMode(true)
                .build());

        holyWorldItems.add(VanillaItemCooldown.builder(class_1802.field_8233)
                .setCustomName("Хорус")
                .setMaxCooldown(15)
                .setPos(-25, -70)
                .canUseWhenNoFightMode(true)
                .build());

        holyWorldItems.add(VanillaItemCooldown.builder(class_1802.field_8662)
                .setCustomName("Взрывная трапка")
                .setPos(-25, -100)
                .resetWhenLeftTheServer(false)
                .build());

        holyWorldItems.add(VanillaItemCooldown.builder(class_1802.field_8882)
                .setCustomName("Фантайм трапка")
                .setPos(0, -100)
                .resetWhenLeftTheServer(false)
                .build());

        holyWorldItems.add(VanillaItemCooldown.builder(class_1802.field_8137)
                .setCustomName("Стан")
                .setPos(25, -100)
                .resetWhenLeftTheServer(false)
                .build());

        holyWorldItems.add(VanillaItemCooldown.builder(class_1802.field_8693)
                .setCustomName("Тыква Джейка")
                .setPos(75, -100)
                .build());

        holyWorldItems.add(VanillaItemCooldown.builder(class_1802.field_8543)
                .setCustomName("Ком снега")
                .setPos(50, -100)
                .build());

        holyWorldItems.add(VanillaItemCooldown.builder(class_1802.field_8634)
                .setCustomName("Пёрка")
                .setPos(0, -70)
                .build());

        holyWorldItems.add(CustomItemCooldown.builder(class_1802.field_8814)
                .setCustomName("Взрывная штучка")
                .setMaxCooldown(60)
                .setPos(25, -70)
                .setNbt(CustomItemsNbt.FIRE_CHARGE)
                .build());

        // This entry and the two other field_8574 entries below share the item constant and differ
        // only in CustomItemsNbt value, max cooldown (300, 150 and 10) and position, so the NBT
        // value is what separates them.
        holyWorldItems.add(CustomItemCooldown.builder(class_1802.field_8574)
                .setCustomName("Победилка")
                .setMaxCooldown(300)
                .setPos(-25, -45)
                .setNbt(CustomItemsNbt.WIN_POTION)
                .build());

        holyWorldItems.add(CustomItemCooldown.builder(class_1802.field_8574)
                .setCustomName("Долгая черепашка")
                .setMaxCooldown(150)
                .setPos(50, -70)
                .setNbt(CustomItemsNbt.LONG_TURTLE_MASTER)
                .build());

        // The FakeTime list uses the same item constant and the same 600 max cooldown for this
        // item but FAKETIME_EXP_BOTTLE instead of EXP_BOTTLE.
        holyWorldItems.add(CustomItemCooldown.builder(class_1802.field_8287)
                .setCustomName("Чинилка")
                .setMaxCooldown(600)
                .setPos(-50, -40)
                .setNbt(CustomItemsNbt.EXP_BOTTLE)
                .build());

        holyWorldItems.add(CustomItemCooldown.builder(class_1802.field_8574)
                .setCustomName("Исцелка")
                .setMaxCooldown(10)
                .setPos(25, -40)
                .setNbt(CustomItemsNbt.STRONG_HEALING_POTION)
                .build());

        return holyWorldItems;
    }

    /**
     * Returns a new list for FunTime. Many entries here call resetWhenNoFightMode(true) and a few
     * call setWhenNoFightMode(false); entries that call neither keep the builder defaults for
     * those flags.
     */
    private static List<AbstractItemCooldown> fillFunTimeItems() {
        final List<AbstractItemCooldown> funTimeItems = new ArrayList<>();

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8814)
                .setCustomName("Огненный смерч")
                .setPos(-50, -100)
                .setWhenNoFightMode(false)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_22021)
                .setCustomName("Трапка")
                .setPos(-50, -70)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8614)
                .setCustomName("Божья аура")
                .setPos(-25, -100)
                .build());

        // The one Custom entry in FunTime; one builder sets both setWhenNoFightMode(false) and
        // resetWhenNoFightMode(true) along with the HEAL_FUNTIME NBT value.
        funTimeItems.add(CustomItemCooldown.builder(class_1802.field_8574)
                .setCustomName("Исцеление")
                .setPos(-25, -70)
                .setMaxCooldown(20)
                .setWhenNoFightMode(false)
                .resetWhenNoFightMode(true)
                .setNbt(CustomItemsNbt.HEAL_FUNTIME)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8233)
                .setCustomName("Хорус")
                .setPos(0, -100)
                .resetWhenNoFightMode(true)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8463)
                .setCustomName("Золотое яблоко")
                .setPos(25, -100)
                .resetWhenNoFightMode(true)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8367)
                .setCustomName("Чарка")
                .setPos(75, -100)
                .resetWhenNoFightMode(true)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8479)
                .setCustomName("Явная пыль")
                .setPos(50, -100)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8449)
                .setCustomName("Дизор")
                .setPos(0, -70)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8543)
                .setCustomName("Снежок")
                .setPos(25, -70)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8634)
                .setCustomName("Перка")
                .setPos(25, -45)
                .resetWhenNoFightMode(true)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8102)
                .setCustomName("Лук")
                .setPos(50, -70)
                .resetWhenNoFightMode(true)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8399)
                .setCustomName("Арбалет")
                .setPos(-50, -45)
                .resetWhenNoFightMode(true)
                .build());

        funTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8547)
                .setCustomName("Трезуб")
                .setPos(0, -45)
                .resetWhenNoFightMode(true)
                .build());

        return funTimeItems;
    }

    /**
     * Returns a new list for FakeTime. Positions here use float literals such as -53.5F and -18.5F
     * next to whole numbers, so setPos accepts fractional values.
     */
    private static List<AbstractItemCooldown> fillFakeTimeItems() {
        final List<AbstractItemCooldown> fakeTimeItems = new ArrayList<>();

        // Reuses STRONG_HEALING_POTION from HolyWorld, as the turtle entry below reuses
        // LONG_TURTLE_MASTER, while the repair and win entries use the FakeTime-only values
        // FAKETIME_EXP_BOTTLE and FAKETIME_WIN_POTION.
        fakeTimeItems.add(CustomItemCooldown.builder(class_1802.field_8574)
                .setCustomName("Исцеление")
                .setPos(-53.5F, -20)
                .setMaxCooldown(10)
                .setWhenNoFightMode(false)
                .setNbt(CustomItemsNbt.STRONG_HEALING_POTION)
                .build());

        fakeTimeItems.add(CustomItemCooldown.builder(class_1802.field_8287)
                .setCustomName("Чинилка")
                .setPos(49.5F, -18.5F)
                .setMaxCooldown(600)
                .setNbt(CustomItemsNbt.FAKETIME_EXP_BOTTLE)
                .build());

        fakeTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8543)
                .setCustomName("Ком снега")
                .setPos(-20, 15.5F)
                .build());

        fakeTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8634)
                .setCustomName("Пёрка")
                .setPos(47, -91)
                .build());

        fakeTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8662)
                .setCustomName("Взрывная трапка")
                .setPos(-20, -55)
                .build());

        // Built as a Vanilla entry with no NBT value, unlike the HolyWorld entry for the same
        // constant field_8814, which is a Custom entry with FIRE_CHARGE and a 60 max cooldown.
        fakeTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8814)
                .setCustomName("Взрывная штучка")
                .setPos(-87.5F, -19.5F)
                .build());

        fakeTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8882)
                .setCustomName("Фантайм трапка")
                .setPos(-16, -18.5F)
                .build());

        fakeTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8137)
                .setCustomName("Стан")
                .setPos(13, -91)
                .build());

        fakeTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8367)
                .setCustomName("Чарка")
                .setPos(-53.5F, -91)
                .build());

        fakeTimeItems.add(VanillaItemCooldown.builder(class_1802.field_8463)
                .setCustomName("Золоте яблоко")
                .setPos(-20, -91)
                .build());

        fakeTimeItems.add(CustomItemCooldown.builder(class_1802.field_8574)
                .setCustomName("Победилка")
                .setPos(-87, -91)
                .setMaxCooldown(300)
                .setNbt(CustomItemsNbt.FAKETIME_WIN_POTION)
                .setWhenNoFightMode(false)
                .build());

        fakeTimeItems.add(CustomItemCooldown.builder(class_1802.field_8574)
                .setCustomName("Долгая черепашка")
                .setPos(-20, -20)
                .setMaxCooldown(150)
                .setNbt(CustomItemsNbt.LONG_TURTLE_MASTER)
                .setWhenNoFightMode(false)
                .build());

        return fakeTimeItems;
    }
}
