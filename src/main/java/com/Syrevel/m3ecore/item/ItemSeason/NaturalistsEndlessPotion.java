/*
 * Holds a fixed pool of mod potion entries and keeps, in the stack's NBT, the pool positions of
 * three distinct entries that the next drink will apply. Crafting rolls the first set; each
 * server-side drink applies the stored set, rolls a new one, restarts the cooldown and removes the
 * ench tag. The per-tick update counts the cooldown down and, once it is complete and the stack
 * has no enchantment, adds a glint enchantment and tells the player. The tooltip reads the same
 * stored positions, so it previews exactly what the next drink applies.
 */
package com.Syrevel.m3ecore.item.ItemSeason;

import com.Syrevel.m3ecore.API.ICooldownItem;
import com.Syrevel.m3ecore.item.ItemFoodbase;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import project.studio.manametalmod.MMM;
import project.studio.manametalmod.potion.PotionEffectM3;
import project.studio.manametalmod.potion.PotionM3;

public class NaturalistsEndlessPotion extends ItemFoodbase implements ICooldownItem {
    // 效果池
		private record PotionData(PotionM3 potion, int level, int duration,String Key) {}
    /**
     * Stored NBT refers to entries by their position in this list, so inserting, removing or
     * reordering entries changes which effect an already-rolled stack resolves to, and a stored
     * index at or beyond the size makes get throw.
     */
    private static final List<PotionData> EFFECT_POOL = new ObjectArrayList<PotionData>();

static {
    // Filled once in declaration order with 35 entries; the distinct three-index draw in
    // generateNewEffects can only finish while the pool holds at least three.
    EFFECT_POOL.add(new PotionData(PotionM3.potionResistance,0,60,"potion.mana.potionResistance"));
	EFFECT_POOL.add(new PotionData(PotionM3.potiotGodPower,2,300,"potion.mana.potiotGodPower"));
	EFFECT_POOL.add(new PotionData(PotionM3.potiotMoney,2,600,"potion.mana.potiotMoney"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionQuick,5,300,"potion.mana.potionQuick"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionAccurate,5,300,"potion.mana.potionAccurate"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionArchery,3,180,"potion.mana.potionArchery"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionMagicGuide,3,180,"potion.mana.potionMagicGuide"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionMagic,2,300,"potion.mana.potionMagic"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionShadowShield,0,600,"potion.mana.potionShadowShield"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionbrewingS,2,180,"potion.mana.potionbrewingS"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionbrewing2,0,600,"potion.mana.potionbrewing2"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionbrewing3,3,180,"potion.mana.potionbrewing3"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionbrewing4,0,600,"potion.mana.potionbrewing4"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionbrewing5,3,180,"potion.mana.potionbrewing5"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionResistance2,6,180,"potion.mana.potionResistance2"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionElves0,0,300,"potion.mana.potionElves0"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionElves1,0,600,"potion.mana.potionElves1"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionElves2,0,300,"potion.mana.potionElves2"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionElves3,0,600,"potion.mana.potionElves3"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionElves4,0,100,"potion.mana.potionElves4"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionAlcohol,1,60,"potion.mana.potionAlcohol"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionFocus,4,180,"potion.mana.potionFocus"));
	EFFECT_POOL.add(new PotionData(PotionM3.IncreaseEffectDefense,0,120,"potion.mana.IncreaseEffectDefense"));
	EFFECT_POOL.add(new PotionData(PotionM3.IncreaseEffectPower,0,30,"potion.mana.IncreaseEffectPower"));
	EFFECT_POOL.add(new PotionData(PotionM3.IncreaseEffectXP,0,600,"potion.mana.IncreaseEffectXP"));
	EFFECT_POOL.add(new PotionData(PotionM3.IncreaseEffectPenetrate,0,60,"potion.mana.IncreaseEffectPenetrate"));
	EFFECT_POOL.add(new PotionData(PotionM3.IncreaseEffectFinal,0,30,"potion.mana.IncreaseEffectFinal"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionbrewing1,0,600,"potion.mana.potionbrewing1"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionCurse,1,60,"potion.mana.potionCurse"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionPoison,0,180,"potion.mana.potionPoison"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionMissed,0,180,"potion.mana.potionMissed"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionIceCold,0,180,"potion.mana.potionIceCold"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionAlcoholDrunk,0,180,"potion.mana.potionAlcoholDrunk"));
	EFFECT_POOL.add(new PotionData(PotionM3.potiotBlood,0,60,"potion.mana.potiotBlood"));
	EFFECT_POOL.add(new PotionData(PotionM3.potionThunder,0,30,"potion.mana.potionThunder"));
}
    
    // 冷却时间常量 (10分钟)
    private static final int COOLDOWN_TICKS = 12000;
    
    // NBT存储键
    private static final String NEXT_EFFECTS_TAG = "NextEffects";
    
    public NaturalistsEndlessPotion() {
        super("naturalists_endless_potion", 0, 0.0F, false,EnumAction.drink);
        // Stack size 1 keeps the cooldown and the rolled set tied to a single item; the maximum
        // damage is set to the same 12000 that getMaxCooldown reports.
        this.func_77625_d(1);
        this.func_77656_e(COOLDOWN_TICKS);
    }
    
    // 物品合成时生成效果栈信息
    @Override
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
        super.func_77622_d(stack, world, player);
        // Rolled only on the server; this gives a freshly crafted stack a stored set, and so a
        // tooltip preview, before its first drink.
        if (!world.field_72995_K) {
            generateNewEffects(stack);
        }
    }
    
    // 冷却处理
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        // Runs only on the server and only for a player's inventory, so the cooldown does not
        // count down in other entities' hands.
        if (world.field_72995_K || !(entity instanceof EntityPlayer)) return;
        
        EntityPlayer player = (EntityPlayer) entity;
        
        // 冷却时间减少
        reduceCooldown(stack);
        
        // Proceeds only when the cooldown is complete and the stack has no enchantment yet; since
        // the next line adds one, the ready message is sent once per cooldown instead of every
        // tick.
        if (!(isCooldownComplete(stack) && !stack.func_77948_v())) return;
        
        // 冷却完成后添加附魔光效并提示玩家
        stack.func_77966_a(Enchantment.field_77345_t, 1);
        player.func_146105_b(new ChatComponentTranslation("m3e.NaturalistsEndlessPotion.ready")); 
    }
    
    // 饮用逻辑
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        // Client side returns unchanged; the same stack is returned with its size untouched, so
        // drinking keeps the item.
        if (world.field_72995_K) return stack;
        
        // Drinking before the cooldown completes only sends a message and leaves the stored set;
        // otherwise the stored set is applied before a new one is rolled, because rolling first
        // would overwrite the set the tooltip promised.
        if (!isCooldownComplete(stack)) {
            player.func_146105_b(new ChatComponentTranslation("m3e.NaturalistsEndlessPotion.CoolDownTime"));
            return stack;
        }
        
        // 施加当前效果栈
        applyLastEffects(player, stack);
        
        // 生成新的随机效果
        generateNewEffects(stack);
        
        // 重置冷却
        setCooldown(stack, COOLDOWN_TICKS);
        // 移除附魔效果
        if (stack.func_77978_p() != null) {
            // Clearing the ench tag removes the glint, so the update loop re-adds it and
            // re-announces readiness only after the next full cooldown.
            stack.func_77978_p().func_82580_o("ench");
        }
        return stack;
    }
    
    // 应用上次的NBT效果
    private void applyLastEffects(EntityPlayer player, ItemStack stack) {
        // A missing tag or key means nothing was ever rolled, so the drink applies no effect while
        // cooldown and new roll still happen.
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_74764_b(NEXT_EFFECTS_TAG)) return;

        // 从NBT中读取效果索引列表
        NBTTagList effectsList = tag.func_150295_c(NEXT_EFFECTS_TAG, Constants.NBT.TAG_COMPOUND);
        // Each stored compound holds one Index; a set written by generateNewEffects gives three
        // distinct pool entries, each added through the player's mod entity data with its pool
        // duration and level.
        for(int i = 0; i < effectsList.func_74745_c(); i++) {
            NBTTagCompound effectTag = effectsList.func_150305_b(i);
            
            // 根据索引从效果池中获取效果数据
            int index = effectTag.func_74762_e("Index");
            PotionData data = EFFECT_POOL.get(index);
            
            // 施加效果
            MMM.getEntityNBT(player).ManaEntityData.addPotion(new PotionEffectM3(data.potion, data.duration, data.level));
        }

    }
    
    // 生成3个随机效果
    private void generateNewEffects(ItemStack stack) {
        // Creates and attaches a compound when the stack has none, so the stored list always has a
        // tag to live in.
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            tag = new NBTTagCompound();
            stack.func_77982_d(tag);
        }

        // 生成不重复的随机索引
        IntList indexes = new IntArrayList();
        // Redraws on duplicates until three distinct positions exist, e.g. draws 4, 4, 17, 9 keep
        // 4, 17, 9; the list keeps the order they were drawn, which is also the apply and tooltip
        // order.
        Random random = new Random();
        while(indexes.size() < 3) {
            int index = random.nextInt(EFFECT_POOL.size());
            if(!indexes.contains(index)) indexes.add(index);
        }

        // 存储到NBT
        NBTTagList effectsList = new NBTTagList();
        indexes.forEach(i -> {
            NBTTagCompound effectTag = new NBTTagCompound();
            effectTag.func_74768_a("Index", i); // 存储Index对应的效果索引
            effectsList.func_74742_a(effectTag);
        });
        // Overwrites any previous set under NextEffects, replacing rather than appending.
        tag.func_74782_a(NEXT_EFFECTS_TAG, effectsList);
    
    }
    
    // 描述栏显示
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
        // The three fixed description lines always come first; the rolled set or the empty-set
        // line follows them.
        super.func_77624_a(stack, player, tooltip, advanced);
        tooltip.add(MMM.getTranslateText("item.NaturalistsEndlessPotion.tooltip.0"));
        tooltip.add(MMM.getTranslateText("item.NaturalistsEndlessPotion.tooltip.1"));
        tooltip.add(MMM.getTranslateText("item.NaturalistsEndlessPotion.tooltip.2"));
        
        NBTTagCompound tag = stack.func_77978_p();
        // Without a stored set the tooltip shows one placeholder line in place of effect lines.
        if (tag == null || !tag.func_74764_b(NEXT_EFFECTS_TAG)) {
            tooltip.add(MMM.getTranslateText("m3e.NaturalistsEndlessPotion.null"));
            return;
        }
        // 从NBT中读取效果索引列表
        NBTTagList effectsList = tag.func_150295_c(NEXT_EFFECTS_TAG, Constants.NBT.TAG_COMPOUND);
        for(int i = 0; i < effectsList.func_74745_c(); i++) {
            NBTTagCompound effectTag = effectsList.func_150305_b(i);
            
            // 根据索引从效果池中获取效果数据
            int index = effectTag.func_74762_e("Index");
            PotionData data = EFFECT_POOL.get(index);
            
                String name = StatCollector.func_74838_a(data.Key());
                // Level is shown one-based, e.g. a stored level 2 displays as 3; the duration is
                // shown exactly as stored, e.g. 300.
                String level = String.valueOf(data.level()+1);
                String duration = String.valueOf(data.duration());
                // The format key receives name, level and duration as its three arguments, and
                // each resulting line is coloured green.
                String formatted = StatCollector.func_74837_a("m3e.NaturalistsEndlessPotion.tooltip", name, level, duration);
                tooltip.add(EnumChatFormatting.GREEN + formatted);
        }
    }
    
    /**
     * Reports the same 12000 that a drink passes to setCooldown.
     */
    @Override
    public int getMaxCooldown() {
        return COOLDOWN_TICKS;
    }
}
