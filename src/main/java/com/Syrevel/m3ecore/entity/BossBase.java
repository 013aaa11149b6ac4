/*
 * Abstract base for the bosses, which share stats, AI, a death sequence and saved state, and
 * differ only in the skin name passed to the constructor. The constructor sets the difficulty,
 * applies fixed health, speed and difficulty-scaled attack through setAttributes, and registers
 * the movement and targeting AI. While dying, the boss spawns tall beam effects, and on a set tick
 * it sends an effect packet and two chat messages before handing off to the superclass. Every
 * combat field is written to and read from entity NBT under its own key, while stage and isPowered
 * also travel to clients in the spawn data. The boss, dungeon and legend interface methods mostly
 * return fixed values.
 */
package com.Syrevel.m3ecore.entity;

import com.Syrevel.m3ecore.M3ECore;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import project.studio.manametalmod.Lapuda.IAdvancedBoss;
import project.studio.manametalmod.MMM;
import project.studio.manametalmod.api.IEntityData;
import project.studio.manametalmod.api.ILegendEntity;
import project.studio.manametalmod.core.IJobAdvEntity;
import project.studio.manametalmod.core.NBTHelp;
import project.studio.manametalmod.core.Pos;
import project.studio.manametalmod.instance_dungeon.IDungeonBoss;
import project.studio.manametalmod.instance_dungeon.IDungeonDifficult;
import project.studio.manametalmod.instance_dungeon.InstanceDungeonType;
import project.studio.manametalmod.magic.ManaElements;
import project.studio.manametalmod.mob.EntityMobAntiMagic;
import project.studio.manametalmod.network.MessageFX;
import project.studio.manametalmod.network.PacketHandlerMana;
import project.studio.manametalmod.spell.EntitySkill2DObjFX;

public abstract class BossBase extends EntityMobAntiMagic
        implements IAdvancedBoss, IBossDisplayData, IEntityAdditionalSpawnData, IEntityData,
                   IDungeonBoss, IJobAdvEntity, ILegendEntity {

  /**
   * One array shared by every boss; getShield returns it directly, so a change made through it
   * reaches all instances.
   */
  protected static final float[] shield = { 0.15F, 0.1F };

  protected static M3ECore instance;

  protected final String skinName;

  /**
   * The difficulty scales attack damage, and its ordinal is the value that is saved.
   */
  protected IDungeonDifficult Difficult;

  protected long mobuuid;
  protected int deadCount;
  protected int stage;
  protected int gravityBall;
  protected int slowBall;
  protected int summonTower;
  protected boolean isBad;
  protected int lightattack;
  protected int superBalls;
  protected boolean summonHP;
  protected int timeSameLife;
  protected boolean isPowered;
  protected boolean setPos;
  protected int summonRuneTime;
  protected int dopotionSilence;
  protected int doFireBall;

  protected int doUltimate;
  protected boolean isdoUltimate;
  protected boolean isdoUltimate2;
  protected int thunder1;

  protected Pos spawnPointPos;

  protected boolean seeTheMap;

  protected int noattack;

  /**
   * Counts death ticks for func_70609_aI; it starts at 0 and is never saved.
   */
  protected int field_70729_aU;

  protected BossBase(World world, String skinName) {
    super(world);

    // Difficult must be set before setAttributes, because attack damage reads its multiplier.
    // setIDungeonDifficult recomputes attack damage for a later difficulty.
    this.Difficult = IDungeonDifficult.EASY;
    this.mobuuid = -1L;
    this.deadCount = 0;
    this.stage = 0;

    this.field_70729_aU = 0;

    this.skinName = skinName;
    this.spawnPointPos = new Pos();

    setAttributes();

    // Lower numbers have higher priority: swimming comes first, then melee on players, staying
    // near the home area, wandering, and finally looking around.
    this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));

    this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, false));
    this.field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
    this.field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
    this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
    this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));

    // Retaliation against attackers comes first, with true also alerting nearby allies; after
    // that, the nearest player becomes the target.
    this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
    this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
  }

  protected void setAttributes() {
    // Health is a float, so 2.5 billion is held only to float precision.
    float HPMAX = 2500000000.0F;
    func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(HPMAX);
    func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(100.0D * this.Difficult.getDiffcultAttackmultiplier());

    // Sets current health to the new maximum, so the boss spawns at full health.
    func_70606_j(func_110138_aP());
  }

  public void writeSpawnData(ByteBuf buffer) {
    // The client reads these fields in the same order, so an int then a boolean must match
    // readSpawnData.
    buffer.writeInt(this.stage);
    buffer.writeBoolean(this.isPowered);
  }

  public void readSpawnData(ByteBuf additionalData) {
    this.stage = additionalData.readInt();
    this.isPowered = additionalData.readBoolean();
  }

  protected void teleportToEntity(EntityLivingBase target) {
    // The sound plays at the old position before the move, then the boss takes the target's
    // position and facing.
    this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "mob.endermen.portal",
                                    1.0F, 1.0F);
    func_70080_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, target.field_70177_z,
                 target.field_70125_A);
  }

  protected void func_70609_aI() {
    this.field_70729_aU++;
    // On every second death tick a beam is placed at a random offset, since 9 - nextInt(18) ranges
    // from -8 to 9 on X and on Z.
    if (this.field_70729_aU % 2 == 0) {
      int dx = 9 - this.field_70170_p.field_73012_v.nextInt(18);
      int dz = 9 - this.field_70170_p.field_73012_v.nextInt(18);
      EntitySkill2DObjFX beam = new EntitySkill2DObjFX(this.field_70170_p, 0, 11, 3);
      beam.func_70080_a(this.field_70165_t + dx, this.field_70163_u, this.field_70161_v + dz, 0.0F, 0.0F);
      beam.size = 3.0F;
      beam.sizeY = 60.0F;
      // The beam entity is created on both sides but added to the world only on the server.
      if (!this.field_70170_p.field_72995_K)
        this.field_70170_p.func_72838_d(beam);
    }
    // Ticks 1 to 100 show only beams; the superclass death handling starts from tick 101.
    if (this.field_70729_aU > 100) {
      // At tick 101 the server sends the effect to players within 32 blocks and the two messages
      // to those within 64.
      if (this.field_70729_aU == 101) {
        if (!this.field_70170_p.field_72995_K) {
          PacketHandlerMana.INSTANCE.sendToAllAround(new MessageFX(9, 0.0F, 0.0F, 0.0F, 0, 0, 0),
                                                     new NetworkRegistry.TargetPoint(MMM.getDimensionID(this.field_70170_p),
                                                           this.field_70165_t, this.field_70163_u, this.field_70161_v,
                                                           32.0D));
          MMM.addMessageWorldDistance(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                                      64.0D, "m3e.cust.bossbeta.dead1");
          MMM.addMessageWorldDistance(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                                      64.0D, "m3e.cust.bossbeta.dead2");
        }
        // This call sits outside the server check, so it runs on both sides.
        MMM.findEntity(this, 125);
      }
      super.func_70609_aI();
    }
  }

  /**
   * Returning true makes the entity use the task-based AI set up in the constructor.
   */
  protected boolean func_70650_aV() {
    return true;
  }

  /**
   * Returning false stops the boss from despawning.
   */
  protected boolean func_70692_ba() {
    return false;
  }

  public final boolean isBoss() {
    return true;
  }

  /**
   * Holds -1 unless a saved value is loaded from NBT.
   */
  public long getMobUUID() {
    return this.mobuuid;
  }

  public int getType() {
    return 0;
  }

  public void setType(int i) {}

  public ManaElements getEntityElements() {
    return ManaElements.Dark;
  }

  public IDungeonDifficult getIDungeonDifficult() {
    return this.Difficult;
  }

  /**
   * Only attack damage is recomputed; health and the other attributes stay as they are.
   */
  public void setIDungeonDifficult(IDungeonDifficult diff) {
    this.Difficult = diff;
    func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(100.0D * this.Difficult.getDiffcultAttackmultiplier());
  }

  public float getDefense() {
    return 0.3F;
  }

  public int getLV() {
    return 140;
  }

  public float getExtraAttack() {
    return 0.0F;
  }

  public int getFightPower() {
    return 0;
  }

  public int getPenetrationDefense() {
    return 300;
  }

  protected String func_70621_aR() {
    return "game.player.hurt";
  }

  protected String func_70673_aS() {
    return "game.player.die";
  }

  /**
   * Each field has its own key, and func_70037_a reads the same keys with defaults, so a renamed
   * key silently resets that field.
   */
  public void func_70014_b(NBTTagCompound nbt) {
    super.func_70014_b(nbt);
    nbt.func_74768_a("deadCount", this.deadCount);
    nbt.func_74768_a("stage", this.stage);
    nbt.func_74768_a("gravityBall", this.gravityBall);
    nbt.func_74768_a("slowBall", this.slowBall);
    nbt.func_74768_a("summonTower", this.summonTower);
    nbt.func_74768_a("lightattack", this.lightattack);
    nbt.func_74768_a("superBalls", this.superBalls);
    nbt.func_74768_a("timeSameLife", this.timeSameLife);
    nbt.func_74768_a("summonRuneTime", this.summonRuneTime);
    nbt.func_74768_a("dopotionSilence", this.dopotionSilence);
    nbt.func_74768_a("doFireBall", this.doFireBall);
    nbt.func_74768_a("doUltimate", this.doUltimate);
    nbt.func_74768_a("thunder1", this.thunder1);
    nbt.func_74757_a("isBad", this.isBad);
    nbt.func_74757_a("summonHP", this.summonHP);
    nbt.func_74757_a("isPowered", this.isPowered);
    nbt.func_74757_a("setPos", this.setPos);
    nbt.func_74757_a("isdoUltimate", this.isdoUltimate);
    nbt.func_74772_a("mobuuid", this.mobuuid);
    // Stored as an ordinal, so reordering the IDungeonDifficult constants changes what older saves
    // load as.
    nbt.func_74768_a("Difficult", this.Difficult.ordinal());
    nbt.func_74757_a("isdoUltimate2", this.isdoUltimate2);
    nbt.func_74768_a("noattack", this.noattack);
    nbt.func_74757_a("seeTheMap", this.seeTheMap);
    // Writes the spawn position straight into the entity's own compound rather than a nested tag.
    this.spawnPointPos.saveToNBT(nbt);
  }

  public void func_70037_a(NBTTagCompound nbt) {
    super.func_70037_a(nbt);
    this.deadCount = NBTHelp.getIntSafe("deadCount", nbt, 0);
    this.stage = NBTHelp.getIntSafe("stage", nbt, 0);
    this.gravityBall = NBTHelp.getIntSafe("gravityBall", nbt, 0);
    this.slowBall = NBTHelp.getIntSafe("slowBall", nbt, 0);
    this.summonTower = NBTHelp.getIntSafe("summonTower", nbt, 0);
    this.lightattack = NBTHelp.getIntSafe("lightattack", nbt, 0);
    this.superBalls = NBTHelp.getIntSafe("superBalls", nbt, 0);
    this.timeSameLife = NBTHelp.getIntSafe("timeSameLife", nbt, 0);
    this.summonRuneTime = NBTHelp.getIntSafe("summonRuneTime", nbt, 0);
    this.dopotionSilence = NBTHelp.getIntSafe("dopotionSilence", nbt, 0);
    this.doFireBall = NBTHelp.getIntSafe("doFireBall", nbt, 0);
    this.doUltimate = NBTHelp.getIntSafe("doUltimate", nbt, 0);
    this.thunder1 = NBTHelp.getIntSafe("thunder1", nbt, 0);
    this.isBad = NBTHelp.getBooleanSafe("isBad", nbt, false);
    this.summonHP = NBTHelp.getBooleanSafe("summonHP", nbt, false);
    this.isPowered = NBTHelp.getBooleanSafe("isPowered", nbt, false);
    this.setPos = NBTHelp.getBooleanSafe("setPos", nbt, false);
    this.isdoUltimate = NBTHelp.getBooleanSafe("isdoUltimate", nbt, false);
    this.mobuuid = NBTHelp.getLongSafe("mobuuid", nbt, -1L);
    // The stored ordinal indexes values() directly; a value outside the range throws
    // ArrayIndexOutOfBoundsException.
    this.Difficult = IDungeonDifficult.values()[NBTHelp.getIntSafe("Difficult", nbt, 0)];
    this.isdoUltimate2 = NBTHelp.getBooleanSafe("isdoUltimate2", nbt, false);
    this.noattack = NBTHelp.getIntSafe("noattack", nbt, 0);
    this.seeTheMap = NBTHelp.getBooleanSafe("seeTheMap", nbt, false);
    this.spawnPointPos.readFromNBT(nbt);
  }

  public String getSkinName() {
    return this.skinName;
  }

  public boolean canPlayerAttackThis(EntityPlayer player, boolean is2Job) {
    // Ignores the player and allows the attack only when the is2Job flag is set.
    return is2Job;
  }

  public float[] getShield() {
    return shield;
  }

  public InstanceDungeonType getDungeonType() {
    return InstanceDungeonType.TrialTower;
  }

  /**
   * Ignores the entity argument: one death count is kept per boss and is saved as deadCount.
   */
  protected int getDeadCount(Entity entity) {
    return this.deadCount;
  }

  protected void addDeadCount(Entity entity) {
    this.deadCount++;
  }
}
