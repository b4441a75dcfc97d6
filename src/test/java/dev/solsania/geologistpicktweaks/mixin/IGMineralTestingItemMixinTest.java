/*
 * Drives the geology pick as merged with this mod's mixin. Ore blocks are laid into a level, the
 * pick is used on the block at (8, 64, 8), and each test reads the player's last message and the
 * durability spent. The cases cover the deposit threshold and the largest-first order, the scan's
 * reach, a repeat use, and refusal.
 */
package dev.solsania.geologistpicktweaks.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.igteam.immersivegeology.common.block.IGOreBlock;

import dev.solsania.geologistpicktweaks.GeologistPickTweaks;
import dev.solsania.geologistpicktweaks.config.Config;

import host.PickExample;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IGMineralTestingItemMixinTest {
    private final Level level = new Level();
    private final Player player = new Player();
    private final BlockPos clicked = new BlockPos(8, 64, 8);
    private Item pick;
    private ItemStack stack;

    @BeforeEach
    void start() throws Exception {
        // Each test builds the mod anew and loads the pick through a new class loader, so the
        // merged class and any static state in it start over.
        new GeologistPickTweaks(new FMLJavaModLoadingContext());
        pick = PickExample.loadPick();
        stack = new ItemStack(pick);
    }

    @AfterEach
    void restoreDefaultThreshold() {
        // The threshold is shared config state. At 500, tin's 500 blocks are listed and zinc's 499
        // are not, which the first test relies on.
        Config.Server.geologistPickDepositThreshold.set(500);
    }

    private static BlockState ore(String material) {
        return new BlockState(new IGOreBlock(() -> material));
    }

    private String use() {
        // Every use must succeed; the returned text is whatever the player was shown last.
        assertEquals(InteractionResult.SUCCESS, pick.m_6225_(new UseOnContext(level, player, stack, clicked)));
        return player.lastMessage.getString();
    }

    @Test
    void listsDepositsAtOrAboveTheThresholdLargestFirst() {
        // Numbering carries on across calls: tin takes positions 0 to 499, zinc 500 to 998 and
        // copper 999 to 1898. Copper's 900 is largest, so it comes first. Zinc's 499 falls below
        // 500 and is left out.
        int next = PickExample.spread(level, clicked, ore("tin"), 0, 500);
        next = PickExample.spread(level, clicked, ore("zinc"), next, 499);
        PickExample.spread(level, clicked, ore("copper"), next, 900);
        assertEquals("Ore deposits: copper, tin", use());
        assertEquals(1, stack.getDamageValue());
    }

    @Test
    void scansTheNineChunksFromTheLowestToTheHighestSectionAgainstTheSetThreshold() {
        // With a threshold of 2, the two copper blocks sit at the lowest corner of chunk (-1, -1)
        // and the top corner of chunk (1, 1). Both are counted. Tin at x 32 and 33 lies in chunk
        // 2, outside the nine chunks, so it is not.
        Config.Server.geologistPickDepositThreshold.set(2);
        BlockState copper = ore("copper");
        BlockState tin = ore("tin");
        level.setBlock(new BlockPos(-16, -64, -16), copper);
        level.setBlock(new BlockPos(31, 319, 31), copper);
        level.setBlock(new BlockPos(32, 64, 0), tin);
        level.setBlock(new BlockPos(33, 64, 0), tin);
        assertEquals("Ore deposits: copper", use());
    }

    @Test
    void aSecondUseInTheChunkWithinTenSecondsAnswersFromTheCache() {
        // The tin added after the first use is not reported, yet the damage reaches 2, so the
        // repeated answer still costs durability.
        int next = PickExample.spread(level, clicked, ore("copper"), 0, 900);
        assertEquals("Ore deposits: copper", use());
        PickExample.spread(level, clicked, ore("tin"), next, 900);
        assertEquals("Ore deposits: copper", use());
        assertEquals(2, stack.getDamageValue());
    }

    @Test
    void failsWithoutAPlayerOrForAnotherItem() {
        // No player, or a stack holding a plain Item, gives FAIL and deals no damage.
        assertEquals(InteractionResult.FAIL, pick.m_6225_(new UseOnContext(level, null, stack, clicked)));
        assertEquals(InteractionResult.FAIL, pick.m_6225_(new UseOnContext(level, player, new ItemStack(new Item()), clicked)));
        assertEquals(0, stack.getDamageValue());
    }
}
