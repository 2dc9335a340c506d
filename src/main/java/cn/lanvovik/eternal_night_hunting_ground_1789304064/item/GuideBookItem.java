/*
 * Provides the mod's guide book as a written-book item whose contents live in the vanilla
 * written-book tag layout. The static writeTag fills a stack with a title, the shared author and
 * one of two fixed page sets, picked by a single boolean. The interaction override reads the held
 * stack: on one side it passes that stack to ClientGuideBook.open through DistExecutor, and on the
 * other it passes this item's Stats entry to the player.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.ClientGuideBook;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.WrittenBookItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * The mod's guide book. Uses vanilla written-book storage for its contents, in Chinese or English.
 */
public class GuideBookItem extends WrittenBookItem {

    /**
     * The same boolean that picks the page array also picks the title. The author string is shared
     * by both languages.
     */
    private static final String TITLE_ZH = "永夜猎场手册";
    private static final String TITLE_EN = "Eternal Night Handbook";
    private static final String AUTHOR = "Eternal Night Hunting Ground";

    /**
     * Ten Chinese pages that match PAGES_EN index for index, topic by topic. Each string becomes
     * one book page, and the embedded \n characters break lines inside that page.
     */
    private static final String[] PAGES_ZH = {
            "欢迎来到《永夜猎场》！\n\n这是一个以挑战永夜领主、收集材料并用法术战斗为核心的模组。\n\n如果你是 bloxd 玩家，欢迎加好友：\nSAMPLE_PLAYER_01\n\n祝你好运，猎手！",
            "【第一步：永夜锭与永夜块】\n\n击败永夜领主会掉落各种稀有材料，材料可以精炼成永夜锭。\n\n9 个永夜锭可以合成 1 个永夜块，它是所有高阶装备的核心材料。",
            "【永夜祭坛】\n\n合成永夜祭坛并放到地面上。\n\n手持对应的召唤徽记右键祭坛，即可唤醒那位永夜领主。\n\n击败全部五位领主，收集它们掉落的材料。",
            "【五位永夜领主】\n\n雷骸战士\n冰霜法师\n机械巨兽\n古木残魂\n终极造物·天启\n\n越靠后的领主越强，天启拥有 2000 点生命，请做好准备。",
            "【法杖与法术】\n\n冰霜 / 丛林 / 熔岩法杖各自拥有 7 个专属法术。\n\n右键释放当前法术，每个法术的冷却独立计算。\n\n潜行 + 短按右键，可切换到下一个法术。",
            "【雷电剑与升级雷霆剑】\n\n雷电剑 = 雷骸之骨 + 永夜块。\n\n升级雷霆剑 = 雷电剑 + 机械核心 + 古木残魂 + 钻石钉锤。\n\n升级后可释放第 4 个法术\u201c雷霆砸地\u201d，\n潜行 + 长按右键还能切换完美闪避形态。",
            "【召唤物】\n\n熔岩使者：一次召唤 3 名不同职业的帮手。\n你攻击谁、或谁攻击你，它们就会一起围攻那个目标。\n\n远古凶兽：召唤一只可骑乘的巨兽，右键骑上。\n\n再次施法不会重复召唤，而是把已有召唤物召回身边并补齐数量。",
            "【白木套装与天使形态】\n\n穿戴四件白木盔甲，并把白木护手拿在主手或副手，\n即可展开天使形态，获得飞行能力。\n\n护手离开手中，天使形态会立即消失。",
            "【战斗被动】\n\n完美闪避：手持钻石钉锤 / 升级雷霆剑时，有机会完全闪避伤害，并向侧面滑行。\n\n三段跳：持握上述武器时，在空中可再按跳跃键，最多连跳两段。",
            "【猎场小贴士】\n\n屏幕顶部会显示附近领主的血条。\n\n五件白木装备可叠加减伤，集齐后额外获得生命恢复、速度与击退抗性。\n\n挑战领主前，记得清理祭坛周围的场地。"
    };

    /**
     * Array order sets the page numbering, so inserting an entry shifts every later page. Keeping
     * both arrays the same length and order keeps the two languages aligned.
     */
    private static final String[] PAGES_EN = {
            "Welcome to Eternal Night Hunting Ground!\n\nA mod about challenging the Eternal Night Lords, gathering materials\nand fighting with magic.\n\nIf you also play bloxd, feel free to add:\nSAMPLE_PLAYER_01\n\nGood luck, hunter!",
            "[Step 1: Eternal Ingots and Blocks]\n\nDefeating a lord drops rare materials, which can be refined into\nEternal Ingots.\n\n9 Eternal Ingots craft 1 Eternal Block, the core material for all\nhigh tier gear.",
            "[Eternal Night Altar]\n\nCraft the Eternal Night Altar and place it on the ground.\n\nHold the matching emblem and right click the altar to awaken\nthat lord.\n\nDefeat all five lords and collect the materials they drop.",
            "[The Five Eternal Night Lords]\n\nThunder Skeleton Warrior\nFrost Mage\nMechanical Beast\nAncient Tree Spirit\nUltimate Creation - Apocalypse\n\nThe later lords are stronger. Apocalypse has 2000 health.",
            "[Staves and Spells]\n\nThe Frost / Jungle / Lava staves each have 7 unique spells.\n\nRight click casts the selected spell; every spell has its own\nindependent cooldown.\n\nSneak + short right click cycles to the next spell.",
            "[Thunder Sword and Ascended Thunder Sword]\n\nThunder Sword = Thunder Bone + Eternal Block.\n\nAscended Thunder Sword = Thunder Sword + Mechanical Core\n+ Ancient Tree Soul + Diamond Mace.\n\nAscending unlocks a 4th spell, Thunder Slam. Sneak + long right\nclick toggles the perfect dodge form.",
            "[Summons]\n\nLava Envoys: summon 3 helpers with different roles.\nWhoever you attack, or whoever attacks you, they gang up on\nthat target.\n\nAncient Beast: summon a rideable giant, right click to mount.\n\nCasting again recalls the existing summons and tops the squad\nback up.",
            "[White Wood Set and Angel Form]\n\nWear all four White Wood armour pieces and hold the gauntlet in a\nhand to unfold the angel form and gain flight.\n\nOnce the gauntlet leaves your hand the form ends at once.",
            "[Combat Passives]\n\nPerfect Dodge: while holding the Diamond Mace / Ascended Thunder\nSword you may fully avoid a hit and slide sideways.\n\nTriple Jump: with those weapons you can jump twice more in mid air.",
            "[Field Tips]\n\nLord health bars show at the top of your screen.\n\nAll five White Wood pieces stack damage reduction; a full set also\ngrants regeneration, speed and knockback resistance.\n\nClear the ground around the altar before the fight."
    };

    public GuideBookItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Takes the stack from the given hand and branches on the level's f_46443_ flag. When the flag
     * is set, the book is opened through ClientGuideBook. Otherwise the Stats entry for this item
     * is passed to m_36246_. The same flag also goes into the returned m_19092_ holder.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) {
            // The nested lambda keeps ClientGuideBook from being referenced until DistExecutor
            // runs the supplier. DistExecutor only does that on Dist.CLIENT, so a dedicated server
            // never needs the client class.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientGuideBook.open(stack));
        } else {
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        // Both branches return the same stack that was read from the hand, and the code shown does
        // not shrink or replace it.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /** Fills the stack's tag with the book's title, author and pages in the chosen language. */
    public static void writeTag(ItemStack stack, boolean chinese) {
        // The keys title, author, pages and generation follow the vanilla written-book layout, so
        // the inherited WrittenBookItem behaviour finds them. Other keys already in the tag are
        // left as they are.
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_("title", chinese ? TITLE_ZH : TITLE_EN);
        tag.m_128359_("author", AUTHOR);
        // Pages are stored as serialized Component JSON strings, not as raw text, because
        // written-book pages hold JSON text. For example, passing false turns the ten English
        // strings into ten StringTag entries in array order.
        ListTag pages = new ListTag();
        for (String page : chinese ? PAGES_ZH : PAGES_EN) {
            pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(page))));
        }
        tag.m_128365_("pages", pages);
        // Generation 0 is the value vanilla written books use for an original rather than a copy.
        tag.m_128405_("generation", 0);
    }
}
