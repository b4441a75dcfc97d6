/*
 * Replaces the mineral testing item's use-on-block behaviour. It counts ore blocks per material
 * across the 3x3 chunks around the used position and keeps the materials whose count reaches the
 * configured threshold. These are ordered from most to fewest blocks and passed to getMessage. The
 * resulting text is shown to the player and cached per centre chunk, so repeated uses within the
 * expiry window skip the scan.
 */
package dev.solsania.geologistpicktweaks.mixin;

import com.igteam.immersivegeology.common.block.helper.IOreBlock;
import com.igteam.immersivegeology.common.item.IGGenericItem;
import com.igteam.immersivegeology.common.item.IGMineralTestingItem;
import com.igteam.immersivegeology.common.item.helper.IGFlagItem;
import com.igteam.immersivegeology.core.material.helper.flags.BlockCategoryFlags;
import com.igteam.immersivegeology.core.material.helper.flags.ItemCategoryFlags;
import com.igteam.immersivegeology.core.material.helper.material.MaterialInterface;

import dev.solsania.geologistpicktweaks.config.Config;
import dev.solsania.geologistpicktweaks.util.MineralCacheEntry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(IGMineralTestingItem.class)
public abstract class IGMineralTestingItemMixin extends IGGenericItem implements IGFlagItem {

    /**
     * Maps a centre chunk to its last message and timestamp. It is a concurrent map shared by
     * every use of this item instance.
     */
    @Unique
    public final ConcurrentHashMap<ChunkPos, MineralCacheEntry> geologist_pick_tweaks_1_20_1$mineralCache = new ConcurrentHashMap<>();

    public IGMineralTestingItemMixin(ItemCategoryFlags flag, MaterialInterface<?> material) {
        super(flag, material);
    }

    @Overwrite
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        // If there is no player, or the context's stack holds a different item, the method goes
        // straight to FAIL without touching the cache.
        if (player != null && stack.m_41720_().equals(this)) {
            Level level = context.m_43725_();
            BlockPos usedPos = context.m_8083_();
            ChunkPos centerChunkPos = new ChunkPos(usedPos);

            // This runs before the cache lookup, so a cached reply makes the same call on the
            // stack as a full scan.
            stack.m_41622_(1, player, e -> {
            });

            // Reuse a result younger than ten seconds; otherwise drop the whole cache
            MineralCacheEntry cachedEntry = geologist_pick_tweaks_1_20_1$mineralCache.get(centerChunkPos);
            if (cachedEntry != null) {
                long currentTimestamp = System.currentTimeMillis();
                // The window is inclusive: an entry exactly CACHE_EXPIRY old is still reused.
                if (currentTimestamp - cachedEntry.timestamp <= MineralCacheEntry.CACHE_EXPIRY) {
                    // Re-sends text rebuilt from the stored string, because the entry keeps
                    // message.getString() rather than the component itself.
                    player.m_5661_(Component.m_237113_(cachedEntry.message), true);
                    return InteractionResult.SUCCESS;
                } else {
                    // After clearing, control falls through to a fresh scan, whose result is put
                    // back under this chunk.
                    geologist_pick_tweaks_1_20_1$mineralCache.clear();
                }
            }

            // Count ore blocks per material in the 3x3 chunk area around the used position
            int centerChunkX = centerChunkPos.f_45578_;
            int centerChunkZ = centerChunkPos.f_45579_;
            int minBuildHeight = level.m_141937_();
            int maxBuildHeight = level.m_151558_();
            // Sections are walked from sectionMin up to, but not including, sectionMax.
            int sectionMin = level.m_151564_(minBuildHeight);
            int sectionMax = level.m_151564_(maxBuildHeight);
            HashMap<MaterialInterface<?>, Integer> oreMap = new HashMap<>();
            TagKey<Block> allOresTag = BlockCategoryFlags.ORE_BLOCK.getCategoryTag();
            for (int dx = -1; dx <= 1; ++dx) {
                for (int dz = -1; dz <= 1; ++dz) {
                    // dx and dz each run from -1 to 1, giving nine chunks with the used chunk in
                    // the middle. For example, centre (4, -2) covers x 3..5 and z -3..-1.
                    LevelChunk chunk = level.m_6325_(centerChunkX + dx, centerChunkZ + dz);
                    for (int sectionIndex = sectionMin; sectionIndex < sectionMax; ++sectionIndex) {
                        LevelChunkSection section = chunk.m_183278_(sectionIndex);
                        // A section is scanned block by block only when the first check is false
                        // and the predicate finds a state in allOresTag. Any other section skips
                        // the 16x16x16 loop.
                        if (!section.m_188008_() && section.m_63002_(state -> state.m_204336_(allOresTag))) {
                            for (int x = 0; x < 16; ++x) {
                                for (int y = 0; y < 16; ++y) {
                                    for (int z = 0; z < 16; ++z) {
                                        BlockState blockState = section.m_62982_(x, y, z);
                                        if (blockState.m_204336_(allOresTag)) {
                                            // Each block that passes the tag test is cast to
                                            // IOreBlock. Counts are keyed by its ore material, so
                                            // different blocks of the same material add up.
                                            IOreBlock ore = (IOreBlock) blockState.m_60734_();
                                            oreMap.put(ore.getOreMaterial(), oreMap.getOrDefault(ore.getOreMaterial(), 0) + 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Counts equal to or above the threshold are kept. With the default of 500, a count of
            // 499 is dropped and 500 is kept.
            oreMap.values().removeIf(value -> value < Config.Server.geologistPickDepositThreshold.get());
            // Negating compareTo sorts by count, largest first, and LinkedHashMap keeps that order
            // for keySet(). For example, {A=700, C=900} becomes C, A. The keys are already unique,
            // so the merge function never has to choose between values.
            oreMap = oreMap.entrySet().stream().sorted((entry1, entry2) -> -entry1.getValue().compareTo(entry2.getValue())).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (e1, e2) -> e1, LinkedHashMap::new));
            Component message = getMessage(oreMap.keySet());

            player.m_5661_(message, true);

            // The entry is cached after sending, and the put replaces any entry for this chunk.
            geologist_pick_tweaks_1_20_1$mineralCache.put(centerChunkPos, new MineralCacheEntry(message.getString()));
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.FAIL;
    }

    @Shadow
    private static @NotNull Component getMessage(Set<MaterialInterface<?>> oreSet) {
        return Component.m_237119_();
    }
}
