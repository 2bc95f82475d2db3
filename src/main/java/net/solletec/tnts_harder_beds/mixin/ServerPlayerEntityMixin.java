/*
 * Hooks the start of trySleep on class_3222 to refuse sleep in a dark spot or, when REQUIRE_HOUSE
 * is on, outside a room that passes BedroomChecker. A refusal shows a message through method_43502
 * and sets the return value. Setting the return value ends the method before its own code runs;
 * otherwise trySleep proceeds unchanged.
 */
package net.solletec.tnts_harder_beds.mixin;

import com.mojang.datafixers.util.Either;

import net.minecraft.class_1657;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3902;
import net.solletec.tnts_harder_beds.config.Config;
import net.solletec.tnts_harder_beds.util.BedroomChecker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {
    @Inject(method="trySleep", at=@At("HEAD"), cancellable = true)
    private void trySleepInject(class_2338 pos, CallbackInfoReturnable<Either<class_1657.class_1658, class_3902>> cir) {
        class_3222 player = (class_3222)(Object)this;

        // Light Level
        if (player.method_51469().method_8314(class_1944.field_9282, pos) < Config.MIN_LIGHT_LEVEL) {
            player.method_43502(class_2561.method_43471("block.minecraft.bed.too_dark"), true);
            cir.setReturnValue(Either.left(class_1657.class_1658.field_7531));

            // House
        } else if (Config.REQUIRE_HOUSE) {
            // A new checker is made for each attempt, so visited positions and counted area never
            // carry over between attempts.
            BedroomChecker bedroomChecker = new BedroomChecker(pos, player.method_51469());
            BedroomChecker.STATUS status = bedroomChecker.check();

            if (!status.equals(BedroomChecker.STATUS.SUCCESS)) {
                player.method_43502(BedroomChecker.getErrorMessage(status), true);
                cir.setReturnValue(Either.left(class_1657.class_1658.field_7531));
            }
        }
    }
}
