// Stand-in for DataFixerUpper's Either: a value on the left or on the right.
package com.mojang.datafixers.util;

/**
 * Unlike DataFixerUpper's Either, left() and right() give the value or null here, not an Optional.
 */
public record Either<L, R>(L left, R right) {
    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value);
    }
}
