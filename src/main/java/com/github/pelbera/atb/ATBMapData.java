/*
 * Stores three per-world values under the saved-data name "atb". get looks the record up through
 * the world's DimensionSavedDataManager and registers a new default one when none exists, while
 * func_76184_a and func_189551_b read and write the fields under matching NBT keys.
 */
package com.github.pelbera.atb;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraft.world.storage.WorldSavedData;

public class ATBMapData extends WorldSavedData implements Supplier {

  public boolean generation_overridden = false;
  public int factory_number = 0;
  public int override_power = 0;

  public ATBMapData(String name) {
    super(name);
  }

  public ATBMapData() {
    super("atb");
  }

  public static ATBMapData get(ServerWorld world) {
    DimensionSavedDataManager storage = world.func_217481_x();
    // This instance is only the Supplier handed to the lookup, and its get returns the instance
    // itself.
    Supplier<ATBMapData> sup = new ATBMapData();
    ATBMapData instance = storage.func_215752_a(sup, "atb");
    // Registering the fresh instance means later calls to get return this same object.
    if (instance == null) {
      instance = new ATBMapData();
      storage.func_215757_a(instance);
    }
    return instance;
  }

  @Override
  public void func_76184_a(CompoundNBT nbt) {
    generation_overridden = nbt.func_74767_n("generation_overridden");
    factory_number = nbt.func_74762_e("factory_number");
    override_power = nbt.func_74762_e("override_power");
  }

  @Override
  public CompoundNBT func_189551_b(CompoundNBT nbt) {
    nbt.func_74757_a("generation_overridden", generation_overridden);
    nbt.func_74768_a("factory_number", factory_number);
    nbt.func_74768_a("override_power", override_power);
    return nbt;
  }

  @Override
  public Object get() {
    return this;
  }
}
