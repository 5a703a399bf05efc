package me.dallalia.itemcooldown.enums;

/**
 * The item NBT, as SNBT, that tells the custom entries apart: vanilla potions by their Potion id,
 * server items by their display name.
 */
public enum CustomItemsNbt {

    FIRE_CHARGE("{display:{Name:'{\"text\":\"Взрывная штучка\"}'}}"),
    WIN_POTION("{display:{Name:'{\"text\":\"Зелье Победителя\"}'}}"),
    LONG_TURTLE_MASTER("{Potion:\"minecraft:long_turtle_master\"}"),
    EXP_BOTTLE("{display:{Name:'{\"text\":\"Пузырёк опыта\"}'}}"),
    STRONG_HEALING_POTION("{Potion:\"minecraft:strong_healing\"}"),
    HEAL_FUNTIME("{display:{Name:'{\"text\":\"Зелье Исцеления\"}'}}"),
    FAKETIME_EXP_BOTTLE("{display:{Name:'{\"text\":\"Чинилка\"}'}}"),
    FAKETIME_WIN_POTION("{display:{Name:'{\"text\":\"Победилка\"}'}}");

    private final String nbt;

    CustomItemsNbt(String nbt) {
        this.nbt = nbt;
    }

    public String getNbt() {
        return nbt;
    }
}
