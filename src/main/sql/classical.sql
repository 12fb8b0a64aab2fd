-- classical.db, built into assets/databases at build time. Classical.pinyin and the other
-- pytext/pinyin search columns are toneless lower case with spaces; pronounce carries the tones.
PRAGMA user_version = 6;
BEGIN;
CREATE TABLE "Classical" ("cId" INTEGER PRIMARY KEY, "title" TEXT, "pinyin" TEXT, "pronounce" TEXT, "summary" TEXT);
CREATE TABLE "ClassicalDetail" ("cId" INTEGER PRIMARY KEY NOT NULL, "meaning" TEXT);
CREATE TABLE "ClassicalFav" ("cId" INTEGER PRIMARY KEY, "favoriteDate" INTEGER);
CREATE TABLE "Idiom" ("idiomId" INTEGER PRIMARY KEY, "title" TEXT, "pinyin" TEXT, "meaning" TEXT);
CREATE TABLE "CiYu" ("cyId" INTEGER PRIMARY KEY NOT NULL, "CiYu" TEXT, "PinYin" TEXT, "pytext" TEXT);
CREATE TABLE "Hanzi" ("id" INTEGER PRIMARY KEY, "zi" TEXT, "pinyin" TEXT, "pytext" TEXT, "meaning" TEXT);
CREATE TABLE "Duoyinzi" ("id" INTEGER PRIMARY KEY, "hanzi" TEXT, "letter" TEXT, "pinyin" TEXT, "pytext" TEXT, "words" TEXT);
CREATE TABLE "Twister" ("id" INTEGER PRIMARY KEY, "title" TEXT, "titlePinyin" TEXT);
CREATE TABLE "TwisterDetail" ("id" INTEGER PRIMARY KEY, "content" TEXT);

INSERT INTO Classical VALUES
(1,'爱莲说','ai lian shuo','ài lián shuō','宋·周敦颐：借莲花赞美君子的高洁品格'),
(2,'出师表','chu shi biao','chū shī biǎo','三国·诸葛亮：北伐前上书后主，劝勉进谏'),
(3,'陋室铭','lou shi ming','lòu shì míng','唐·刘禹锡：以陋室自况，表明安贫乐道'),
(4,'劝学','quan xue','quàn xué','战国·荀子：论学习的意义、态度和方法'),
(5,'师说','shi shuo','shī shuō','唐·韩愈：论从师学习的必要和原则'),
(6,'桃花源记','tao hua yuan ji','táo huā yuán jì','东晋·陶渊明：描绘一个与世隔绝的安乐世界'),
(7,'岳阳楼记','yue yang lou ji','yuè yáng lóu jì','宋·范仲淹：先天下之忧而忧，后天下之乐而乐'),
(8,'醉翁亭记','zui weng ting ji','zuì wēng tíng jì','宋·欧阳修：写滁州山水之乐与民同乐'),
(9,'小石潭记','xiao shi tan ji','xiǎo shí tán jì','唐·柳宗元：记小石潭的清幽景色'),
(10,'论语十则','lun yu shi ze','lún yǔ shí zé','春秋·孔子及其弟子：论学习与修身'),
(11,'马说','ma shuo','mǎ shuō','唐·韩愈：借千里马喻人才难遇伯乐'),
(12,'曹刿论战','cao gui lun zhan','cáo guì lùn zhàn','《左传》：长勺之战中曹刿论取胜之道'),
(13,'愚公移山','yu gong yi shan','yú gōng yí shān','《列子》：愚公率子孙挖山不止'),
(14,'赤壁赋','chi bi fu','chì bì fù','宋·苏轼：泛舟赤壁，论变与不变'),
(15,'捕蛇者说','bu she zhe shuo','bǔ shé zhě shuō','唐·柳宗元：苛政猛于虎');

INSERT INTO ClassicalDetail VALUES
(1,'作者以莲自喻，“出淤泥而不染，濯清涟而不妖”，赞美君子身处污浊而保持洁身自好的品格，并以菊、牡丹作衬托。'),
(2,'诸葛亮出师北伐前写给后主刘禅的奏表。文中劝后主广开言路、亲贤臣远小人，回顾自己受先帝三顾之恩，表达“鞠躬尽瘁”的忠心。'),
(3,'“山不在高，有仙则名；水不在深，有龙则灵。”作者借居室的简陋反衬主人品德的高尚，表达安贫乐道的情趣。'),
(4,'开篇说“学不可以已”。以“青出于蓝而青于蓝”等比喻，说明学习能使人提高，并须积累、坚持、专一。'),
(5,'“师者，所以传道受业解惑也。”文章批评耻于从师的风气，提出“无贵无贱，无长无少，道之所存，师之所存也”。'),
(6,'武陵渔人缘溪行，忽逢桃花林，进入一个“黄发垂髫，并怡然自乐”的村落。出后再寻，已不复得路。寄托作者对理想社会的向往。'),
(7,'作者应滕子京之请为重修的岳阳楼作记。写洞庭湖阴晴不同的景色和迁客骚人的悲喜，提出“不以物喜，不以己悲”的胸怀。'),
(8,'写醉翁亭四周的山水和四时朝暮的景色，以及滁人游乐、太守宴饮的场面，“醉翁之意不在酒，在乎山水之间也”。'),
(9,'作者被贬永州时所作。写潭水清澈、游鱼“皆若空游无所依”，末了“其境过清，不可久居”，流露出孤寂凄凉的心情。'),
(10,'选自《论语》的十则语录，如“学而时习之，不亦说乎”“温故而知新，可以为师矣”“三人行，必有我师焉”，论学习方法与为人之道。'),
(11,'“世有伯乐，然后有千里马。千里马常有，而伯乐不常有。”借千里马不遇伯乐，讽刺统治者不识人才。'),
(12,'鲁庄公与齐军战于长勺。曹刿提出“取信于民”是作战的条件，并说明“一鼓作气，再而衰，三而竭”，把握战机取胜。'),
(13,'北山愚公年近九十，率子孙挖太行、王屋二山，河曲智叟笑他，他答以“子子孙孙无穷匮也”。说明有恒心就能克服困难。'),
(14,'苏轼被贬黄州时与客泛舟赤壁。客感叹人生短暂，作者以水月为喻，说明从变与不变看万物，表达豁达的人生态度。'),
(15,'永州捕蛇者宁冒死捕蛇也不愿恢复赋税，作者由此感叹“孰知赋敛之毒有甚是蛇者乎”，揭露赋税之苛重。');

INSERT INTO Idiom VALUES
(1,'画蛇添足','hua she tian zu','比喻做了多余的事，反而不恰当。'),
(2,'守株待兔','shou zhu dai tu','比喻死守狭隘经验，不知变通，或妄想不劳而获。'),
(3,'亡羊补牢','wang yang bu lao','比喻出了问题以后及时补救，可以防止继续受损失。'),
(4,'井底之蛙','jing di zhi wa','比喻见识狭窄的人。'),
(5,'刻舟求剑','ke zhou qiu jian','比喻拘泥成例，不懂得根据情况的变化而变通。'),
(6,'对牛弹琴','dui niu tan qin','比喻对不懂道理的人讲道理，也讥讽说话不看对象。'),
(7,'卧薪尝胆','wo xin chang dan','形容刻苦自励，发奋图强。'),
(8,'四面楚歌','si mian chu ge','比喻陷入四面受敌、孤立无援的境地。'),
(9,'破釜沉舟','po fu chen zhou','比喻下定决心，不顾一切干到底。'),
(10,'一鼓作气','yi gu zuo qi','比喻趁劲头大的时候一下子把事情做完。'),
(11,'画龙点睛','hua long dian jing','比喻在关键处用几句话点明要旨，使内容更生动。'),
(12,'愚公移山','yu gong yi shan','比喻做事有毅力，不怕困难。');

INSERT INTO CiYu VALUES
(1,'学问','xué wen','xue wen'),
(2,'学习','xué xí','xue xi'),
(3,'山水','shān shuǐ','shan shui'),
(4,'君子','jūn zǐ','jun zi'),
(5,'春风','chūn fēng','chun feng'),
(6,'明月','míng yuè','ming yue'),
(7,'读书','dú shū','du shu'),
(8,'文章','wén zhāng','wen zhang'),
(9,'朋友','péng you','peng you'),
(10,'天下','tiān xià','tian xia'),
(11,'先生','xiān sheng','xian sheng');

INSERT INTO Hanzi VALUES
(1,'爱','ài','ai','喜爱；对人或事物有深厚的感情。'),
(2,'莲','lián','lian','多年生水生草本植物，即荷花。'),
(3,'学','xué','xue','学习；学问。'),
(4,'师','shī','shi','传授知识的人；榜样。'),
(5,'山','shān','shan','地面上由土石构成的高耸部分。'),
(6,'水','shuǐ','shui','无色无味的液体；河流。'),
(7,'记','jì','ji','记住；记载事物的文字。'),
(8,'说','shuō','shuo','用话来表达意思；言论，主张。'),
(9,'说','shuì','shui','用话劝说别人，使他听从自己的意见。'),
(10,'乐','lè','le','快乐，喜悦。'),
(11,'乐','yuè','yue','音乐。'),
(12,'文','wén','wen','文字；文章。'),
(13,'明','míng','ming','亮；清楚。'),
(14,'月','yuè','yue','月亮；计时的单位。');

INSERT INTO Duoyinzi VALUES
(1,'行','H','háng','hang','银行，行业，行列'),
(2,'行','X','xíng','xing','行走，品行，行人'),
(3,'长','C','cháng','chang','长短，长江，特长'),
(4,'长','Z','zhǎng','zhang','生长，校长，长辈'),
(5,'乐','L','lè','le','快乐，乐观'),
(6,'乐','Y','yuè','yue','音乐，乐器'),
(7,'重','Z','zhòng','zhong','重要，重量'),
(8,'重','C','chóng','chong','重复，重新'),
(9,'好','H','hǎo','hao','好人，美好'),
(10,'好','H','hào','hao','爱好，好学'),
(11,'还','H','hái','hai','还有，还是'),
(12,'还','H','huán','huan','还书，归还'),
(13,'得','D','dé','de','得到，得失'),
(14,'得','D','de','de','跑得快，写得好'),
(15,'得','D','děi','dei','得去，总得'),
(16,'差','C','chà','cha','差不多，差劲'),
(17,'差','C','chā','cha','差别，偏差'),
(18,'差','C','chāi','chai','出差，差事'),
(19,'朝','C','cháo','chao','朝代，朝向'),
(20,'朝','Z','zhāo','zhao','朝阳，朝气');

INSERT INTO Twister VALUES
(1,'四和十','si he shi'),
(2,'吃葡萄','chi pu tao'),
(3,'八百标兵','ba bai biao bing'),
(4,'扁担和板凳','bian dan he ban deng'),
(5,'化肥','hua fei'),
(6,'牛郎恋刘娘','niu lang lian liu niang'),
(7,'红凤凰','hong feng huang'),
(8,'妈妈骑马','ma ma qi ma');

INSERT INTO TwisterDetail VALUES
(1,'四是四，十是十，十四是十四，四十是四十。谁能说准四十、十四、四十四，谁来试一试。'),
(2,'吃葡萄不吐葡萄皮，不吃葡萄倒吐葡萄皮。'),
(3,'八百标兵奔北坡，炮兵并排北边跑。炮兵怕把标兵碰，标兵怕碰炮兵炮。'),
(4,'扁担长，板凳宽，扁担没有板凳宽，板凳没有扁担长。扁担要绑在板凳上，板凳不让扁担绑在板凳上。'),
(5,'黑化肥发灰，灰化肥发黑。黑化肥发灰会挥发，灰化肥挥发会发黑。'),
(6,'牛郎年年恋刘娘，刘娘年年念牛郎。郎恋娘来娘念郎，念娘恋娘念郎恋郎。'),
(7,'粉红墙上画凤凰，凤凰画在粉红墙。红凤凰，粉凤凰，红粉凤凰花凤凰。'),
(8,'妈妈骑马，马慢，妈妈骂马。');
COMMIT;
