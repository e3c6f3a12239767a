/*
 * Declares the machine and generator settings as a NeoForge config spec. A single builder in the
 * static block defines every value, pushing one named section per block so keys such as capacity
 * can repeat without clashing. SPEC is built last, after every field is assigned. Other code keeps
 * the IntValue handles and reads their current values at runtime, while SPEC is the object handed
 * to the loader.
 */
package io.github.valritor.ssm.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class SsmConfig {
    /**
     * Assigned only at the end of the static block, because build() captures just the values
     * defined on the builder before it runs.
     */
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue CRUSHER_CAPACITY;
    public static final ModConfigSpec.IntValue CRUSHER_ENERGY_PER_TICK;
    public static final ModConfigSpec.IntValue CRUSHER_PROCESS_TICKS;

    public static final ModConfigSpec.IntValue SMELTER_CAPACITY;
    public static final ModConfigSpec.IntValue SMELTER_ENERGY_PER_TICK;
    public static final ModConfigSpec.IntValue SMELTER_PROCESS_TICKS;

    public static final ModConfigSpec.IntValue SAWMILL_CAPACITY;
    public static final ModConfigSpec.IntValue SAWMILL_ENERGY_PER_TICK;
    public static final ModConfigSpec.IntValue SAWMILL_PROCESS_TICKS;

    /**
     * Each generator has a buffer size, a generation rate and a cap on FE pushed to a neighbor per
     * tick, and the wind turbine adds two placement limits.
     */
    public static final ModConfigSpec.IntValue COMBUSTION_CAPACITY;
    public static final ModConfigSpec.IntValue COMBUSTION_GENERATION_RATE;
    public static final ModConfigSpec.IntValue COMBUSTION_MAX_OUTPUT;

    public static final ModConfigSpec.IntValue SOLAR_CAPACITY;
    public static final ModConfigSpec.IntValue SOLAR_GENERATION_RATE;
    public static final ModConfigSpec.IntValue SOLAR_MAX_OUTPUT;

    public static final ModConfigSpec.IntValue WATER_WHEEL_CAPACITY;
    public static final ModConfigSpec.IntValue WATER_WHEEL_GENERATION_RATE;
    public static final ModConfigSpec.IntValue WATER_WHEEL_MAX_OUTPUT;

    public static final ModConfigSpec.IntValue WIND_TURBINE_CAPACITY;
    public static final ModConfigSpec.IntValue WIND_TURBINE_GENERATION_RATE;
    public static final ModConfigSpec.IntValue WIND_TURBINE_MAX_OUTPUT;
    public static final ModConfigSpec.IntValue WIND_TURBINE_MIN_HEIGHT;
    public static final ModConfigSpec.IntValue WIND_TURBINE_MIN_FREE_NEIGHBORS;

    static {
        // Each push opens a section and the matching pop closes it before the next one starts, so
        // every key nests exactly one level deep, for example crusher.capacity.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.comment("Crusher").push("crusher");
        // Capacity has a floor of 1 so a buffer can never be set to hold nothing, while energy per
        // tick may be 0 for operations that cost no FE.
        CRUSHER_CAPACITY = builder.comment("FE buffer capacity")
            .defineInRange("capacity", 10000, 1, Integer.MAX_VALUE);
        CRUSHER_ENERGY_PER_TICK = builder.comment("FE consumed per tick while processing")
            .defineInRange("energy_per_tick", 40, 0, Integer.MAX_VALUE);
        // A floor of 1 keeps each operation at least one tick long. At the defaults, one crushing
        // operation costs 40 × 100 = 4000 FE, so a full 10000 FE buffer covers two operations with
        // 2000 left.
        CRUSHER_PROCESS_TICKS = builder.comment("Ticks required per operation")
            .defineInRange("process_ticks", 100, 1, Integer.MAX_VALUE);
        builder.pop();

        builder.comment("Smelter").push("smelter");
        SMELTER_CAPACITY = builder.comment("FE buffer capacity")
            .defineInRange("capacity", 10000, 1, Integer.MAX_VALUE);
        SMELTER_ENERGY_PER_TICK = builder.comment("FE consumed per tick while processing")
            .defineInRange("energy_per_tick", 40, 0, Integer.MAX_VALUE);
        SMELTER_PROCESS_TICKS = builder.comment("Ticks required per operation (flat, ignores vanilla cookingTime)")
            .defineInRange("process_ticks", 100, 1, Integer.MAX_VALUE);
        builder.pop();

        builder.comment("Sawmill").push("sawmill");
        SAWMILL_CAPACITY = builder.comment("FE buffer capacity")
            .defineInRange("capacity", 10000, 1, Integer.MAX_VALUE);
        SAWMILL_ENERGY_PER_TICK = builder.comment("FE consumed per tick while processing")
            .defineInRange("energy_per_tick", 40, 0, Integer.MAX_VALUE);
        // The sawmill's default is shorter, so one operation at 40 FE per tick costs 80 × 40 =
        // 3200 FE.
        SAWMILL_PROCESS_TICKS = builder.comment("Ticks required per operation")
            .defineInRange("process_ticks", 80, 1, Integer.MAX_VALUE);
        builder.pop();

        builder.comment("Combustion Generator").push("combustion_generator");
        COMBUSTION_CAPACITY = builder.comment("FE buffer capacity")
            .defineInRange("capacity", 50000, 1, Integer.MAX_VALUE);
        // At the defaults, the 200 FE output cap exceeds the 160 FE generated per burn tick.
        COMBUSTION_GENERATION_RATE = builder.comment("FE generated per burn-tick")
            .defineInRange("generation_rate", 160, 0, Integer.MAX_VALUE);
        COMBUSTION_MAX_OUTPUT = builder.comment("Max FE pushed to a neighbor per tick")
            .defineInRange("max_output", 200, 0, Integer.MAX_VALUE);
        builder.pop();

        builder.comment("Solar Generator").push("solar_generator");
        // At the default rate of 20 FE per tick, an empty 20000 FE buffer with nothing drawn takes
        // 1000 ticks to fill.
        SOLAR_CAPACITY = builder.comment("FE buffer capacity")
            .defineInRange("capacity", 20000, 1, Integer.MAX_VALUE);
        SOLAR_GENERATION_RATE = builder.comment("FE generated per tick during daytime with sky access")
            .defineInRange("generation_rate", 20, 0, Integer.MAX_VALUE);
        SOLAR_MAX_OUTPUT = builder.comment("Max FE pushed to a neighbor per tick")
            .defineInRange("max_output", 100, 0, Integer.MAX_VALUE);
        builder.pop();

        builder.comment("Water Wheel").push("water_wheel");
        WATER_WHEEL_CAPACITY = builder.comment("FE buffer capacity")
            .defineInRange("capacity", 30000, 1, Integer.MAX_VALUE);
        WATER_WHEEL_GENERATION_RATE = builder.comment("FE generated per tick while adjacent to water")
            .defineInRange("generation_rate", 30, 0, Integer.MAX_VALUE);
        WATER_WHEEL_MAX_OUTPUT = builder.comment("Max FE pushed to a neighbor per tick")
            .defineInRange("max_output", 120, 0, Integer.MAX_VALUE);
        builder.pop();

        builder.comment("Wind Turbine").push("wind_turbine");
        WIND_TURBINE_CAPACITY = builder.comment("FE buffer capacity")
            .defineInRange("capacity", 30000, 1, Integer.MAX_VALUE);
        WIND_TURBINE_GENERATION_RATE = builder.comment("FE generated per tick while at/above min_height with min_free_neighbors open")
            .defineInRange("generation_rate", 30, 0, Integer.MAX_VALUE);
        WIND_TURBINE_MAX_OUTPUT = builder.comment("Max FE pushed to a neighbor per tick")
            .defineInRange("max_output", 120, 0, Integer.MAX_VALUE);
        // The -64 to 320 range matches the default overworld build height.
        WIND_TURBINE_MIN_HEIGHT = builder.comment("Minimum Y-level required to generate")
            .defineInRange("min_height", 100, -64, 320);
        // The range stops at 6 because only six positions border a block. A value of 0 drops the
        // open-air limit, and the default of 5 allows one side to be blocked.
        WIND_TURBINE_MIN_FREE_NEIGHBORS = builder.comment("Minimum number of the 6 adjacent positions that must be air")
            .defineInRange("min_free_neighbors", 5, 0, 6);
        builder.pop();

        SPEC = builder.build();
    }
}
