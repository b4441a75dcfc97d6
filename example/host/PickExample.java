// The host's part: starts the mod as the loader would and has a player use the pick twice.
package host;

import com.igteam.immersivegeology.common.block.IGOreBlock;

import dev.solsania.geologistpicktweaks.GeologistPickTweaks;
import dev.solsania.geologistpicktweaks.config.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.spongepowered.asm.launch.MixinClassLoader;

public class PickExample {
    /** Arguments: the deposit threshold, then material=count for each ore. */
    public static void main(String[] args) throws Exception {
        // Constructs the mod as the loader would, registering its configs on this context.
        new GeologistPickTweaks(new FMLJavaModLoadingContext());
        // A missing or non-numeric first argument throws here.
        Config.Server.geologistPickDepositThreshold.set(Integer.parseInt(args[0]));
        Level level = new Level();
        BlockPos clicked = new BlockPos(8, 64, 8);
        // Running position number, so later ores don't overwrite earlier ones.
        int next = 0;
        for (int i = 1; i < args.length; ++i) {
            // An argument without "=" throws when its count is read.
            String[] materialCount = args[i].split("=");
            next = spread(level, clicked, new BlockState(new IGOreBlock(() -> materialCount[0])), next, Integer.parseInt(materialCount[1]));
        }
        Item pick = loadPick();
        ItemStack stack = new ItemStack(pick);
        for (int use = 1; use <= 2; ++use) {
            System.out.println("use " + use + ": " + pick.m_6225_(new UseOnContext(level, new Player(), stack, clicked)) + ", durability spent: " + stack.getDamageValue());
        }
    }

    /** A new pick, its class merged with the mod's mixin. */
    public static Item loadPick() throws Exception {
        MixinClassLoader loader = new MixinClassLoader(PickExample.class.getClassLoader(), "geologist_pick_tweaks.mixins.json");
        // Loaded by name through the mixin loader; a direct reference would bring the unmerged
        // class.
        return (Item) loader.loadClass("com.igteam.immersivegeology.common.item.IGMineralTestingItem").getDeclaredConstructor().newInstance();
    }

    /** Spreads count blocks over the 3x3 chunks around center from position number start on; returns the next number. */
    public static int spread(Level level, BlockPos center, BlockState state, int start, int count) {
        for (int n = start; n < start + count; ++n) {
            // Consecutive numbers rotate through the nine chunks; each chunk fills a 16x16 layer
            // from the lowest height upward.
            int chunk = n % 9;
            int inChunk = n / 9;
            // Example: center (8,64,8) and n = 10 give chunk 1 and inChunk 1, so x = 1, z = -16, y
            // = -64.
            int x = ((center.x() >> 4) + chunk % 3 - 1) * 16 + (inChunk & 15);
            int z = ((center.z() >> 4) + chunk / 3 - 1) * 16 + (inChunk >> 4 & 15);
            level.setBlock(new BlockPos(x, level.m_141937_() + (inChunk >> 8), z), state);
        }
        return start + count;
    }
}
