/*
 * Turns a per-world count of present factories, or a stored override, into a spawn power, uses
 * that power to randomly place present blocks near a random player, and builds the bow-and-arrow
 * loot a present yields. The factory and override setters change ATBMapData, then report the new
 * status. getPresentGenerationPower reads the same data that SpawnPresent and reportPresentStatus
 * use. Loot comes from getPresentsList, which fills the shared bowChoices list on first use and is
 * called by both spawnPresentItems and givePresent.
 */
package com.github.pelbera.atb.presents;

import com.github.pelbera.atb.ATB;
import com.github.pelbera.atb.ATBMapData;
import com.github.pelbera.atb.init.ModBlocks;
import com.github.pelbera.atb.init.ModItems;
import com.github.pelbera.atb.item.TitanBowItemBase;
import com.github.pelbera.atb.util.InventoryUtils;
import com.github.pelbera.atb.util.ObjectProbability;
import com.github.pelbera.atb.util.RandomObjectSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class PresentMechanics {

    /**
     * Shared selection list over the 35 bows; it stays null until initializeBowChoices runs, which
     * getPresentsList triggers on its first call.
     */
    private static List<ObjectProbability<TitanBowItemBase>> bowChoices = null;
    
    public static void initializeBowChoices() {
        // The double cast through List<?> lets the list of registry results be treated as a list
        // of TitanBowItemBase, which a direct cast between the two list types would not allow.
        List<TitanBowItemBase> psList =
                (List<TitanBowItemBase>) (List<?>) Arrays.asList(
                        ModItems.ASH_TITAN_BOW.get(),
                        ModItems.BARRAGE_TITAN_BOW.get(),
                        ModItems.BATSTRIKE_TITAN_BOW.get(),
                        ModItems.BLACKSMITH_TITAN_BOW.get(),
                        ModItems.BOUNCY_TITAN_BOW.get(),
                        ModItems.CHAOS_TITAN_BOW.get(),
                        ModItems.DARKNESS_TITAN_BOW.get(),
                        ModItems.DISPLACING_TITAN_BOW.get(),
                        ModItems.DOOM_TITAN_BOW.get(),
                        ModItems.ENERGY_TITAN_BOW.get(),
                        ModItems.EXPLOSIVE_TITAN_BOW.get(),
                        ModItems.FRAGMENTATION_TITAN_BOW.get(),
                        ModItems.FROST_TITAN_BOW.get(),
                        ModItems.HAVOC_TITAN_BOW.get(),
                        ModItems.IMPLOSION_TITAN_BOW.get(),
                        ModItems.INCENDIARY_TITAN_BOW.get(),
                        ModItems.KITTY_TITAN_BOW.get(),
                        ModItems.LASER_TITAN_BOW.get(),
                        ModItems.LIGHT_TITAN_BOW.get(),
                        ModItems.MOO_TITAN_BOW.get(),
                        ModItems.POISON_TITAN_BOW.get(),
                        ModItems.PORTAL_TITAN_BOW.get(),
                        ModItems.PSIONIC_TITAN_BOW.get(),
                        ModItems.QUAKE_TITAN_BOW.get(),
                        ModItems.RAINBOW_TITAN_BOW.get(),
                        ModItems.RIDGE_TITAN_BOW.get(),
                        ModItems.RIFT_TITAN_BOW.get(),
                        ModItems.SILK_TITAN_BOW.get(),
                        ModItems.SMOKE_TITAN_BOW.get(),
                        ModItems.STINKY_TITAN_BOW.get(),
                        ModItems.TORNADO_TITAN_BOW.get(),
                        ModItems.TRACTION_TITAN_BOW.get(),
                        ModItems.VOID_TITAN_BOW.get(),
                        ModItems.VOLCANIC_TITAN_BOW.get(),
                        ModItems.WATER_TITAN_BOW.get());
        bowChoices = RandomObjectSelector.generateChoicesWithEqualProbability(psList);        
    }
    
    /**
     * Returns stacks in draw order: for each of num draws, a bow stack if that bow is new,
     * followed by its arrows. A num of zero gives an empty list.
     */
    public static List<ItemStack> getPresentsList(ServerPlayerEntity player, int num) {
        List<TitanBowItemBase> bows = new ArrayList<>();
        List<ItemStack> itemStacks = new ArrayList<>();

        if(bowChoices == null) {
            initializeBowChoices();           
        }

        for(int i = 0; i < num; i++) {
            TitanBowItemBase bow = RandomObjectSelector.selectObject(bowChoices);
            boolean moreArrows = false;
            // A bow already drawn in this batch, or already held by the player, is not given
            // again. With a null player only repeats within the batch count.
            if(bows.contains(bow) || (player != null && InventoryUtils.hasItem(player, bow))) {
                moreArrows = true;               
            } else {
                bows.add(bow);
                itemStacks.add(new ItemStack(bow, 1));
            }
            // Math.random()*10+2 lies in [2,12), so rounding yields 2 to 12 arrows; a repeated bow
            // doubles this to 4 to 24.
            int arrowNum = (int) Math.round(Math.random() * 10 + 2);
            if(moreArrows) {
                arrowNum *= 2;
            }
            itemStacks.add(new ItemStack(bow.getArrowItem(), arrowNum));            
        }
        return itemStacks;
    }
    
    /**
     * Builds one status line and logs it. When entity is not null it is also sent to that entity
     * in yellow. The power shown comes from getPresentGenerationPower, so it reflects the override
     * when one is set.
     */
    public static void reportPresentStatus(ServerWorld world, PlayerEntity entity) {

        String msg = "";
        ATBMapData mapData = ATBMapData.get(world);
        if(mapData.generation_overridden) {
            msg = msg + "Present factories overridden.";
        } else {
            msg = msg + "Active present factories: " + mapData.factory_number + ".";
        }
        int power = getPresentGenerationPower(world);
        msg = msg + " Present generation power: " + power;
        ATB.LOGGER.info(msg);
        if(entity != null) {
            entity.func_146105_b(new StringTextComponent(msg).func_150255_a(new Style().func_150238_a(TextFormatting.YELLOW)), false);
        }
    }
    
    public static void enablePresentFactory(World world, PlayerEntity entity) {
        // Changes are made only on a ServerWorld that passes this check; on any other world the
        // call does nothing and reports nothing.
        if(!world.func_201670_d() && world instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld)world;
            ATBMapData mapData = ATBMapData.get(serverWorld);
            mapData.factory_number += 1;
            mapData.func_76185_a();
            reportPresentStatus(serverWorld, entity);
        }
        
    }
    
    public static void disablePresentFactory(World world, PlayerEntity entity) {
        if(!world.func_201670_d() && world instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld)world;
            ATBMapData mapData = ATBMapData.get(serverWorld);
            // No lower bound is kept here. A negative count gives power 0, because 2 raised to a
            // negative power is below 1 and the int cast truncates it to 0.
            mapData.factory_number -= 1;
            mapData.func_76185_a();
            reportPresentStatus(serverWorld, entity);
        }
        
    }
    
    /**
     * While generation_overridden is set, power is override_power exactly as given and
     * factory_number is ignored. This lasts until resetPresentGenerationOverride clears the flag,
     * which leaves the stored override_power in place.
     */
    public static void overridePresentGeneration(World world,  PlayerEntity entity, int power) {
        if(!world.func_201670_d() && world instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld)world;
            ATBMapData mapData = ATBMapData.get(serverWorld);
            mapData.generation_overridden = true;
            mapData.override_power = power;
            mapData.func_76185_a();
            reportPresentStatus(serverWorld, entity);
        }        
    }
    
    public static void resetPresentGenerationOverride(World world, PlayerEntity entity) {
        if(!world.func_201670_d() && world instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld)world;
            ATBMapData mapData = ATBMapData.get(serverWorld);
            mapData.generation_overridden = false;
            mapData.func_76185_a();
            reportPresentStatus(serverWorld, entity);
        }
    }

    /**
     * Power doubles per factory and is capped at nine factories: 3 factories give 2^3 = 8, and 12
     * factories give 2^9 = 512. Worlds that fail the server check give 0.
     */
    public static int getPresentGenerationPower(World world) {
        if(!world.func_201670_d() && world instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld)world;

            ATBMapData mapData = ATBMapData.get(serverWorld);
            
            if(mapData.generation_overridden) {
                return mapData.override_power;
            } else {
                int factories = mapData.factory_number;
                if(factories == 0) return 0;
                if(factories > 9) factories = 9;
                return (int) Math.pow(2, factories);
            }            
        }
        return 0;
    }
    
    /**
     * Each call has a power/10000 chance to place at most one present. For example, power 8 gives
     * 0.0008 per call and the cap of 512 gives 0.0512. With no players, or power 0, nothing
     * happens.
     */
    public static void SpawnPresent(World world) {
        if(!world.func_201670_d() && world instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld)world;
            ATBMapData.get(serverWorld);

            int power = getPresentGenerationPower(serverWorld);
            if(power > 0) {
                double thr = power / 10000.0;
                double p = Math.random();
                if(p < thr) {
                    List<ServerPlayerEntity> players = serverWorld.func_217369_A();
                    if(players.size() > 0) {
                        // Picks a player uniformly by index, since floor(random*size) is always
                        // between 0 and size-1.
                        ServerPlayerEntity player = players.get((int) Math.floor(Math.random() * players.size()));
                        Vec3d pos = player.func_174791_d();
                        // random*41-20 lies in [-20,21), so the rounded offset runs from -20 to 21
                        // on each axis. The int cast then truncates the double sum toward zero.
                        int x = (int) (pos.field_72450_a + Math.round(Math.random() * 41 - 20));
                        int y = (int) (pos.field_72448_b + Math.round(Math.random() * 41 - 20));
                        int z = (int) (pos.field_72449_c + Math.round(Math.random() * 41 - 20));

                        String type;
                        Block b;
                        BlockPos bp = new BlockPos(x, y, z);
                        // When the picked position fails this check, nothing is placed or logged
                        // and the chance is simply spent.
                        if(serverWorld.func_175623_d(bp)) {
                            p = Math.random();
                            // Size split from one fresh draw: below 0.80 is small (80%), 0.80 to
                            // 0.95 is medium (15%), and the rest is large (5%).
                            if(p < 0.80) {
                                b = ModBlocks.SMALL_PRESENT_BLOCK.get();                            
                                type = "small";
                            } else if(p < 0.95) {
                                b = ModBlocks.MEDIUM_PRESENT_BLOCK.get(); 
                                type = "medium";
                            } else {
                                b = ModBlocks.LARGE_PRESENT_BLOCK.get(); 
                                type = "large";
                            }
                            
                            serverWorld.func_180501_a(bp, b.func_176223_P(), 0x03);  // 0x03: notify neighbours and send to clients
                          
                            ATB.LOGGER.info("Spawned " + type + " present at X:" + x + " Y:" + y + " Z:" + z);
                        }                       
                    }
                }                

            }
        }  
    }

    /**
     * Each stack from getPresentsList becomes its own item entity at pos's integer coordinates, so
     * a bow and its arrows appear at the same point.
     */
    public static void spawnPresentItems(World world, ServerPlayerEntity player, BlockPos pos, int num) {
        List<ItemStack> itemStacks = getPresentsList(player, num);       
        for(ItemStack itemStack : itemStacks) {
            ItemEntity itemEntity = new ItemEntity(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), itemStack);
            itemEntity.func_174867_a(10); // 10 ticks of pickup delay
            world.func_217376_c(itemEntity);
        }
    }

    /**
     * Gives one draw's loot straight to the player and reports each stack in its own yellow
     * message. For a stack the add call rejects, this method only sends the full-inventory
     * message.
     */
    public static void givePresent(ServerPlayerEntity player) {
        List<ItemStack> itemStacks = getPresentsList(player, 1);       
        for(ItemStack itemStack : itemStacks) {
            int count = itemStack.func_190916_E();
            String itemName = itemStack.func_77973_b().func_200295_i(itemStack).getString();
            String msg;
            if(player.func_191521_c(itemStack)) {
                msg = "you have got " + count + " " + itemName;
                // The plural is formed by appending s whenever count exceeds 1, so a single bow
                // reads without it and an arrow stack gets it.
                if(count > 1) msg += "s";
            } else {
                msg = "your inventory is full";
            }
            player.func_146105_b(new StringTextComponent(msg).func_150255_a(new Style().func_150238_a(TextFormatting.YELLOW)), false);           
        }
    }
}
