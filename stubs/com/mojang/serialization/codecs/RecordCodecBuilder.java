// Stand-in for Mojang's RecordCodecBuilder: groups field codecs and builds the record from them.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/**
 * Decode-only, unlike Mojang's RecordCodecBuilder: the built MapCodec cannot encode, a failed
 * field throws instead of giving a DataResult, and the Instance argument is ignored.
 */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                                                    RecordCodecBuilder<O, T3> f3) {
            return new P3<>(f1.field, f2.field, f3.field);
        }

        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(
                RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
                RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5) {
            return new P5<>(f1.field, f2.field, f3.field, f4.field, f5.field);
        }
    }

    public record P3<O, T1, T2, T3>(MapCodec<T1> f1, MapCodec<T2> f2, MapCodec<T3> f3) {
        public MapCodec<O> apply(Instance<O> instance, Function3<T1, T2, T3, O> function) {
            return json -> function.apply(f1.decode(json), f2.decode(json), f3.decode(json));
        }
    }

    public record P5<O, T1, T2, T3, T4, T5>(MapCodec<T1> f1, MapCodec<T2> f2, MapCodec<T3> f3, MapCodec<T4> f4,
                                            MapCodec<T5> f5) {
        public MapCodec<O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> function) {
            return json -> function.apply(f1.decode(json), f2.decode(json), f3.decode(json), f4.decode(json),
                    f5.decode(json));
        }
    }
}
