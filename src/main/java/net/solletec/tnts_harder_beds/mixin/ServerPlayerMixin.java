/*
 * Injects at the head of ServerPlayer.startSleepInBed so sleeping can be refused before the game's
 * own bed checks run. It checks the block light at the bed first. Only when that passes and a
 * house is required does it run a bedroom check. Any failure shows a message on the action bar and
 * sets an OTHER_PROBLEM result. If nothing fails, the game's method continues as normal.
 */
package net.solletec.tnts_harder_beds.mixin;

import com.mojang.datafixers.util.Either;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LightLayer;
import net.solletec.tnts_harder_beds.Config;
import net.solletec.tnts_harder_beds.util.BedroomChecker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public class ServerPlayerMixin
{
    @Inject(method = "startSleepInBed", at = @At("HEAD"), cancellable = true)
    private void startSleepInBedInject(BlockPos pos, CallbackInfoReturnable<Either<Player.BedSleepingProblem, Unit>> cir)
    {
        // The mixin class isn't declared as a ServerPlayer, so the cast goes through Object; at
        // runtime this object is the player.
        ServerPlayer self = (ServerPlayer) (Object) this;
        // Only block light is read and sky light is ignored, so daylight doesn't help; with the
        // minimum at 8, a bed lit to 7 is refused.
        if (self.level().getBrightness(LightLayer.BLOCK, pos) < Config.MIN_LIGHT_LEVEL.get())
        {
            // Passing true sends the text to the action bar instead of chat.
            self.displayClientMessage(Component.translatable("block.minecraft.bed.too_dark"), true);
            // Setting a return value on this cancellable callback ends the method here, so the
            // game's sleep logic never runs.
            cir.setReturnValue(Either.left(Player.BedSleepingProblem.OTHER_PROBLEM));
        }
        else if (Config.REQUIRE_HOUSE.get())
        {
            // A new checker is created for each attempt, so no result is carried over between
            // tries.
            BedroomChecker bedroomChecker = new BedroomChecker(pos, self.level());
            BedroomChecker.STATUS status = bedroomChecker.check();

            // Any status other than SUCCESS refuses the bed, with a message chosen for that
            // status.
            if (!status.equals(BedroomChecker.STATUS.SUCCESS))
            {
                self.displayClientMessage(BedroomChecker.getErrorMessage(status), true);
                cir.setReturnValue(Either.left(Player.BedSleepingProblem.OTHER_PROBLEM));
            }
        }
    }
}
