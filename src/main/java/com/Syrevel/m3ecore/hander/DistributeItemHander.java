/*
 * Hands out reward items to players when they log in, based on a version string kept in each
 * player's entity data. A static, insertion-ordered table maps version keys to lists of Reward
 * entries. On login, every entry whose key sorts after the player's stored version is scanned, and
 * each Reward whose players list contains the name from func_70005_c_ yields one item. The stored
 * version is then raised to the table's last key, so those entries are skipped on later logins.
 * The clone handler carries the stored version across death respawns, so the new entity does not
 * fall back to the default and become eligible for every entry again.
 */
package com.Syrevel.m3ecore.hander;

import com.Syrevel.m3ecore.Util.Function;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class DistributeItemHander {
    // 定义一个内部类来封装奖励信息
    private static final class Reward {
        private final String itemID;
        private final List<String> players;

        private Reward(String itemID, String... players) {
            this(itemID, Function.asList(players));
        }

        private Reward(String itemID, List<String> players) {
            this.itemID = itemID;
            this.players = players;
        }

        @Override
        public String toString() {
            return new StringBuilder("Reward[")
                .append("itemID=")
                .append(itemID)
                .append(",")
                .append("players=")
                .append(players)
                .append("]")
                .toString();
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (itemID != null ? itemID.hashCode() : 0);
            result = 31 * result + (players != null ? players.hashCode() : 0);
            return result;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (other == null) return false;
            // Requires an exact class match rather than instanceof; because the class is final,
            // this only excludes objects of other types.
            if (other.getClass() == this.getClass()) {
                if (Objects.equals(((Reward) other).itemID, this.itemID)) {
                    return Objects.equals(((Reward) other).players, this.players);
                } else return false;
            } else return false;
        }

        public String itemID() {
            return itemID;
        }

        public List<String> players() {
            return players;
        }
    }

    // 奖励表：按版本号分组，保持插入顺序，最后一项即为最新版本
    private static final Map<String, List<Reward>> rewardTable=new Object2ObjectLinkedOpenHashMap<>();
    static {
        // Keys must be appended in ascending string order, because getLatestVersion takes the last
        // inserted key and isVersionEligible compares keys as plain strings. A key put out of
        // order would become the latest version wrongly, or be passed over for players already
        // stored past it.
        rewardTable.put("0.1", Function.asList(
            new Reward("m3ecore:Title:0", "Player01"),
            new Reward("m3ecore:Title:1", "Player02"),
            new Reward("m3ecore:Title:2", "Player03"),
            new Reward("m3ecore:Title:3", "Player04"),
            new Reward("m3ecore:Title:4", "Player05"),
            new Reward("m3ecore:Title:5", "Player06"),
            new Reward("m3ecore:Title:6", "Player07")
        ));
        rewardTable.put("0.2", Function.asList(
            new Reward("lootplusplus:developer_commemorative_pickaxe", "Player01", "Player02", "Player03", "Player04", "Player05", "Player08", "Player07"),
            new Reward("manametalmod:Strawberry_crop:1", "Player09")
        ));

        rewardTable.put("0.3", Function.asList(
            new Reward("m3ecore:Title:7", "Player10"),
            new Reward("m3ecore:Title:8", "Player11")
        ));

        rewardTable.put("0.4", Function.asList(
            new Reward("m3ecore:Title:100", "Player12"),
            new Reward("m3ecore:Title:101", "Player13"),
            new Reward("m3ecore:Title:102", "Player14"),
            new Reward("m3ecore:Title:103", "Player11"),
            new Reward("m3ecore:Title:104", "Player15"),
            new Reward("m3ecore:Title:105", "Player16"),
            new Reward("m3ecore:Title:10", "Player16","Player17","Player18","Player11","Player19"),
            new Reward("m3ecore:Title:12", "Player20"),
            new Reward("m3ecore:Title:11", "Player21"),
            new Reward("m3ecore:Title:51", "Player22"),
            new Reward("m3ecore:Title:106", "Player23"),
            new Reward("m3ecore:Title:107", "Player24"),
            new Reward("m3ecore:Title:52", "Player25"),
            new Reward("m3ecore:Title:53", "Player26"),
            new Reward("m3ecore:Title:54", "Player27"),
            new Reward("m3ecore:Title:58", "Player19"),
            new Reward("m3ecore:Title:109", "Player28"),
            new Reward("m3ecore:Title:59", "Player29"),
            new Reward("m3ecore:Title:111", "Player30"),
            new Reward("m3ecore:Title:112", "Player31"),
            new Reward("m3ecore:Title:113", "Player32"),
            new Reward("m3ecore:Title:114", "Player33"),
            new Reward("m3ecore:Title:115", "Player34"),
            new Reward("m3ecore:Title:116", "Player35"),

            new Reward("m3ecore:Title:56", "Player36"),
            new Reward("m3ecore:Title:57", "Player37"),
            new Reward("m3ecore:Title:118", "Player38"),
            new Reward("m3ecore:Title:119", "Player39"),
            new Reward("m3ecore:Title:120", "Player40"),
            new Reward("m3ecore:Title:121", "Player41"),
            new Reward("m3ecore:Title:122", "Player42"),
            new Reward("m3ecore:Title:123", "Player43"),
            new Reward("m3ecore:Title:124", "Player44"),
            new Reward("m3ecore:Title:125", "Player45"),
            new Reward("m3ecore:Title:126", "Player46"),
            new Reward("m3ecore:Title:127", "Player47"),
            new Reward("m3ecore:Title:128", "Player48"),
            new Reward("m3ecore:Title:129", "Player49"),
            new Reward("m3ecore:Title:130", "Player50"),
            new Reward("m3ecore:Title:131", "Player51"),
            new Reward("m3ecore:Title:132", "Player52"),
            new Reward("m3ecore:Title:133", "Player53"),
            new Reward("m3ecore:Title:134", "Player54"),
            new Reward("m3ecore:Title:135", "Player55"),
            new Reward("m3ecore:Title:60", "Player56")
        ));

        rewardTable.put("0.9",Function.asList(
            new Reward("m3ecore:item.book_of_penance", "Player13","Player14"),
            new Reward("m3ecore:item.angel_D8", "Player14"),
            new Reward("m3ecore:item.Eucharist", "Player57"),
            new Reward("m3ecore:item.PeeringLight", "Player58",  "Player57"),
            new Reward("m3ecore:item.requiem_for_the_holy_spirit", "Player04" ,"Player13" , "Player57"),
            new Reward("m3ecore:item.HolySword", "Player37")
        ));
        // An item may appear under several versions, and a player listed under both eligible
        // versions gets one stack from each. A name repeated inside one players list, as in some
        // entries here, still yields a single stack, because onPlayerLogin only tests contains.
        rewardTable.put("1.0",Function.asList(
            new Reward("m3ecore:Antiquities:0", "Player05", "Player16", "Player04", "Player59", "Player60", "Player58"),
            new Reward("m3ecore:item.requiem_for_the_holy_spirit", "Player37", "Player14", "Player05", "Player59","Player61" , "Player62"),
            new Reward("m3ecore:item.treasure_bowl", "Player04", "Player16", "Player13", "Player63", "Player64", "Player59",  "Player58", "Player65"),
            new Reward("m3ecore:item.Eucharist", "Player66" ,"Player14" ,"Player13" , "Player16" , "Player67", "Player68", "Player69"),
            new Reward("m3ecore:item.PeeringLight", "Player05", "Player37" , "Player16" ,  "Player16", "Player70","Player61" , "Player64", "Player71"),
            new Reward("m3ecore:item.HolySword", "Player14" , "Player16" , "Player66" , "Player16", "Player70","Player59", "Player62" , "Player72"),
            new Reward("m3ecore:item.book_of_penance" , "Player13" , "Player04", "Player16","Player05", "Player37" , "Player73","Player61" , "Player64", "Player70", "Player69"),
            new Reward("m3ecore:item.angel_D8", "Player73" , "Player16" , "Player63", "Player70", "Player69")
        ));

        rewardTable.put("2.0",Function.asList(
            new Reward("m3ecore:Antiquities:1", "Player74", "Player73", "Player16", "Player65", "Player17", "Player75", "Player18", "Player76", "Player77"),
            new Reward("m3ecore:item.FullMoonSnacJar", "Player78", "Player79", "Player65", "Player17","Player18","Player75", "Player73", "Player16", "Player06", "Player72", "Player77"),
            new Reward("m3ecore:item.MoonHiddenGem", "Player73", "Player74", "Player65", "Player75", "Player18", "Player17"),
            new Reward("m3ecore:item.ShadowBook", "Player75", "Player65", "Player18", "Player05", "Player13", "Player78", "Player76", "Player71", "Player17"),
            new Reward("m3ecore:item.ShadowmoonIdol", "Player06", "Player79", "Player73", "Player65", "Player18", "Player17", "Player80", "Player81", "Player72" , "Player11" , "Player05"),
            new Reward("m3ecore:item.MoonShadowCrown", "Player79", "Player82", "Player74", "Player65", "Player18", "Player17", "Player11"),
            new Reward("m3ecore:item.NightFeast", "Player74", "Player83", "Player84", "Player71", "Player17", "Player80", "Player81", "Player72" , "Player05","Player65"),
            new Reward("m3ecore:item.StarryCanvas", "Player74", "Player83", "Player84", "Player71", "Player17", "Player80", "Player81", "Player72", "Player65")
        ));

        rewardTable.put("3.0",Function.asList(
            new Reward("m3ecore:Antiquities:4", "Player85", "Player86","Player87", "Player17", "Player88", "Player65", "Player89", "Player31", "Player18", "Player77","Player29","Player90"),
            new Reward("m3ecore:item.EvergreenEternalGourd", "Player86","Player85", "Player75", "Player74","Player81","Player17", "Player29","Player72", "Player65", "Player87", "Player31", "Player18", "Player16", "Player89", "Player91", "Player77"),
            new Reward("m3ecore:item.ColorfulEasternStarGourd", "Player86", "Player74","Player59","Player87","Player16","Player17", "Player88", "Player29","Player65", "Player89", "Player31", "Player18", "Player13"),
            new Reward("m3ecore:item.FlowerScepter:4", "Player86","Player85", "Player74","Player92", "Player87","Player17","Player29", "Player65", "Player89", "Player31", "Player18", "Player90","Player48"),
            new Reward("m3ecore:item.season_corolla", "Player85", "Player86","Player74","Player65", "Player87","Player17", "Player89", "Player31", "Player18","Player13","Player90","Player48"),
            new Reward("m3ecore:item.MedalofNatureGuardian", "Player85","Player86", "Player72", "Player65", "Player31", "Player18","Player17","Player90","Player48"),
            new Reward("m3ecore:CatTeasingStick1", "Player86", "Player87", "Player29", "Player77","Player85", "Player74","Player81", "Player72", "Player65", "Player87", "Player19", "Player31","Player90","Player48"),
            new Reward("m3ecore:item.naturalists_endless_potion", "Player85","Player86","Player74","Player72", "Player65", "Player59","Player87", "Player19", "Player88", "Player29", "Player31","Player72","Player48")
        ));

        // As the last key inserted, "3.1" is what getLatestVersion returns, and it is the value
        // written to each player after login.
        rewardTable.put("3.1",Function.asList(
            new Reward("m3ecore:item.naturalists_endless_potion", ""),
            new Reward("m3ecore:item.M3EItemTextColor", "Player01", "Player02", "Player03", "Player04", "Player05", "Player06", "Player07", "Player31", "Player86", "Player38", "Player14", "Player39", "Player30", "Player32", "Player41", "Player93", "Player59", "Player43", "Player23", "Player40", "Player42", "Player44","Player48","Player29","Player49","Player52")
        ));


    }

    // 单例实现
    public static DistributeItemHander INSTANCE = new DistributeItemHander();

    /**
     * Creating INSTANCE during class initialization is what subscribes both handlers to the Forge
     * event bus.
     */
    private DistributeItemHander() {
        MinecraftForge.EVENT_BUS.register(this);
    }
//玩家死亡重生时被事件调用
    @SubscribeEvent
    public void onClonePlayer(PlayerEvent.Clone event) {
        // Only death respawns are handled; for any other clone, nothing is copied.
        if (event.wasDeath) {
            // 复制玩家的版本数据
            NBTTagCompound originalData = event.original.getEntityData();
            // The key is the string form of func_110124_au() plus "_version". getPlayerVersion and
            // onPlayerLogin build the same key, and all three must match for the stored version to
            // be found.
            String playerUUID = event.original.func_110124_au().toString();
            String originalVersionKey = playerUUID+"_version";
            // 保存原始数据到新玩家实体中，读取不到时写入最新版本
            String originalVersion= originalData.func_74779_i(originalVersionKey);
            NBTTagCompound newPlayerData = event.entityPlayer.getEntityData();
            // A null or empty read means the old entity had no stored version. Writing the latest
            // one then makes the player count as fully rewarded, since no table key sorts after
            // "3.1", so the next login distributes nothing.
            if(originalVersion != null && !originalVersion.isEmpty())newPlayerData.func_74778_a(originalVersionKey, originalVersion);
            else newPlayerData.func_74778_a(originalVersionKey, getLatestVersion());
        }
    }

    @SubscribeEvent
    public void onPlayerLogin(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent event) {
        EntityPlayer player = event.player;
        String playerUUID = player.func_110124_au().toString();
        NBTTagCompound playerData = player.getEntityData();
        // 遍历所有奖励表项，检查是否符合发放条件
        rewardTable.entrySet().stream()
            .filter(entry -> isVersionEligible(getPlayerVersion(player), entry.getKey()))
            .forEach(entry -> entry.getValue().stream()
                .filter(reward -> reward.players.contains(player.func_70005_c_()))
                .forEach(reward -> giveReward(player, reward.itemID))
            );
        // 更新玩家版本到最新
        playerData.func_74778_a(playerUUID+"_version", getLatestVersion());
        // 发送登录提示
        player.func_145747_a(new ChatComponentTranslation("M3E.login.event"));
    }

    /**
     * 获取玩家当前版本
     */
    private String getPlayerVersion(EntityPlayer player) {
        NBTTagCompound playerData = player.getEntityData();
        // A missing key yields "0.0", which sorts before every table key, so a new player is
        // eligible for all entries.
        return playerData.func_74764_b(player.func_110124_au().toString()+"_version") ?
            playerData.func_74779_i(player.func_110124_au().toString()+"_version") : "0.0";
    }

    /**
     * 获取最新版本号
     */
    private String getLatestVersion() {
        // Relies on the linked map's insertion order: walking to the final entry gives the last
        // key put in the static block ("3.1" here), not the greatest key by comparison. An empty
        // table would leave the result null.
        Iterator<Map.Entry<String, List<Reward>>> iterator = rewardTable.entrySet().iterator();
        String latestVersion = null;
        while (iterator.hasNext()) {
            latestVersion = iterator.next().getKey();
        }
        return latestVersion;
    }
    /**
     * 检查版本是否符合条件
     */
    private boolean isVersionEligible(String currentVersion, String entryVersion) {
        // Uses plain lexicographic String comparison, so "0.9" < "1.0" and "3.0" < "3.1". The test
        // is strict: an entry equal to the stored version is not eligible, so a player at "3.0"
        // receives only the "3.1" entries.
        return currentVersion.compareTo(entryVersion) < 0;
    }
    /**
     * 发放玩家应得奖励
     */
    public void giveReward(EntityPlayer player,String itemID) {
        // When the ID does not resolve to a stack, the reward is skipped silently. The caller
        // still advances the version, so that reward is not offered again.
        ItemStack itemStack=Function.getItemStack(itemID);
        if(itemStack != null) {
            // A stack that does not fit is dropped at the player's feet, since the caller
            // advances the version afterwards and that reward is not offered again.
            if (!player.field_71071_by.func_70441_a(itemStack)) {
                player.func_71019_a(itemStack, false);
                player.func_145747_a(new ChatComponentText("  "));
            }
        }
    }
}
