-- The schema trueguide of the program (PostgreSQL 15). No foreign keys; a column that a join names
-- unqualified exists in only one of the joined tables.
create schema trueguide;

create table trueguide.tusertbl (usrid serial primary key, usrname text, pwd text);
create table trueguide.pinsttbl (instid serial primary key, instname text, cid integer not null default -1,
  societyname text, address text, email text, contact text, stream text, dise text, regno text,
  website text default 'NA', affiliatedto text default 'NA', area text);  -- 'NA' = absent (hall tickets)
create table trueguide.tclerkinsttbl (clerkid integer, maininstid integer, prev text, instid integer,
  studview integer not null default 1);
create table trueguide.tlangtbl (screenid integer, ctrlid integer, lang text, txt text);

create table trueguide.tbatchtbl (batchid serial primary key, instid integer, year text, status integer,
  prev integer, next integer, srno integer, frmdt date, tlldt date);  -- status 2 = latest, prev 1 = data entry
create table trueguide.pclasstbl (classid serial primary key, classname text);
create table trueguide.tinstclasstbl (instid integer, classid integer, batchid integer, ctype integer,
  visible integer, batch text, op text);
create table trueguide.tclasectbl (instid integer, classid integer, batchid integer, ctype integer,
  secdesc text, batch text);
create table trueguide.psubtbl (subid serial primary key, subname text, subcode text, ord integer,
  isgrade integer, op text);  -- isgrade 0 core, 1 non-core
create table trueguide.tinstdcstbl (instid integer, classid integer, subid integer);
create table trueguide.tteacherdcsstbl (instid integer, classid integer, batchid integer, subid integer);

create table trueguide.tstudenttbl (studid serial primary key, usrid integer, instid integer,
  classid integer, secdesc text, batchid integer, ctype integer, status integer,
  rollno text, usnno text, stsno text, subjgroup text, fathername text, mothername text);
create table trueguide.tstudinfotbl (usrid integer, instid integer, name text, fthrname text,
  admsnno text, dob date, doa date);
create table trueguide.tadmissioninfoheadtbl (instid integer, head text, colum text default 'NA',
  srno integer);  -- colum: a tstudinfotbl/tstudenttbl column name, or NA/None/classname/nationality
create table trueguide.tstudsubjgroupstbl (instid integer, classid integer, sgroup text,
  subids text);  -- subids: subject ids joined with '-'
create table trueguide.tstudbacklogstbl (usrid integer, subid integer, instid integer, classid integer,
  batchid integer);

create table trueguide.texamtbl (instid integer, batchid integer, classid integer, ctype integer,
  secdesc text, subid integer, examname text, status integer, online integer default 0,
  totmarks numeric, exdate text default 'NA', stime text default 'NA', etime text default 'NA');
  -- exdate 'yyyy-mm-dd', stime/etime 'HH:mm', or 'NA' (the hall tickets test for 'NA', not NULL)
create table trueguide.tschemetbl (schemeid serial primary key, schemename text, classid integer,
  instid integer, batchid integer, status integer, examname text,
  schememarks text default '-1');  -- free text from the screen; '-1' = not set
create table trueguide.theadtbl (headid serial primary key, schemeid integer, headname text, ord integer,
  type integer, totmarks text default 'NA', equation text not null default '0',
  tothead integer not null default -1);  -- equation '0' = none; tothead 1 = total head
create table trueguide.tschemeheadtosubjecttotmarkstbl (shtstmid serial primary key, headid integer,
  headname text, schemeid integer, subid integer, totheadmarks text,
  factor numeric);  -- totheadmarks copies theadtbl.totmarks (may be 'NA'); factor 100/max, 'Infinity' possible
create table trueguide.tenclosingheadtbl (eheadid serial primary key, schemeid integer, enclosinghead text,
  schemeheads text, schemeheadids text);
create table trueguide.tschemesubdivfacttbl (schemeid integer default -1, subid integer, classid integer,
  batchid integer, instid integer, factor numeric);
create table trueguide.tschemecondtbl (key text primary key, cond text);  -- key '<classid>-<batchid>'
create table trueguide.teqntbl (schemeid integer, headname text, equation text);

create table trueguide.classtbl (classid serial primary key, class text not null unique);
create table trueguide.subjecttbl (subid serial primary key, subject text not null, classid integer);
create table trueguide.topictbl (topicid serial primary key, topic text not null, classid integer,
  subid integer);
create table trueguide.sheettbl (sheetid serial primary key, sheet text not null, lnk text not null,
  classid integer, subid integer, topicid integer, exmtype text, level text);

-- used only by never-called student-delete helpers of Exam_Center_Sheet_Creation
create table trueguide.tstudmarkstbl (studid integer);
create table trueguide.tattendencetbl (studid integer);
create table trueguide.onlineexamanstbl (studid integer);
create table trueguide.tliveconfstudattendtbl (studid integer);
create table trueguide.tconsoleattendencetbl (studid integer);

create table trueguide.tstudfeestranstbl (sftransid serial primary key, studid integer, usrid integer,
  instid integer, nonacademicinstid integer, classid integer,
  secdesc text, prev text,  -- secdesc here, not in tstudinfotbl (joined unqualified with tstudenttbl)
  transdate date not null default current_date, mode text, enttype integer,  -- enttype 1 Cr, 0 Dr
  feespaid numeric not null default 0, rcptno text,  -- rcptno: compared with typed text
  manualrcptno text not null default 'NA', rcpttypeauto integer not null default -1,  -- -1 = no book
  bankname text, transno text, checkno text, checkdate date, ddno text, dddate date,
  othpayer text, remark text, lentry integer, oentry integer, payroll integer,
  del integer not null default 0);
create table trueguide.tinstincmliabilitytbl (transid integer, studid integer, instid integer,
  nonacademicinstid integer, particular text, head text, amount numeric, mode text, dt date,
  oentry integer, payroll integer, del integer not null default 0);  -- transid = sftransid
create table trueguide.tinstrecieptbookstbl (irbid serial primary key, instid integer, batchid integer,
  tag text);

create table trueguide.plibrarytbl (libid serial primary key, library text);
create table trueguide.tclerklibrarytbl (clerkid integer, maininstid integer, libid integer);
create table trueguide.tbookcategorytbl (tbookcatid serial primary key, bookcategoryname text,
  libid integer);
create table trueguide.tuniquebooktbl (ubookid serial primary key, tbookcatid integer, instid integer,
  libid integer, ebook integer not null default 0, bname text, author text, publisher text,
  price numeric, edition text, nopage integer, source text, billno text, billdt date, classno text,
  bookno text, subjrem text, accno text, accdt date);
create table trueguide.tbookborrowtbl (libid integer, instid integer, userid integer, bookname text,
  author text, issuedate date, duedate date, returndate text not null default 'Not Returned',
  fine numeric not null default 0, status integer not null default 0);
  -- returndate 'yyyy-mm-dd' or 'Not Returned'; status 0 = still borrowed

create table trueguide.tmessitemcattbl (catid serial primary key, catname text, instid integer,
  consumable integer, prev text);
create table trueguide.tmessitemtbl (itemid serial primary key, item text, category text, unit text,
  instid integer, consumable integer, prev text);  -- category holds tmessitemcattbl.catname
create table trueguide.tmessitemdetailstbl (detailid serial primary key, itemid integer, instid integer,
  prev text, date date, location text default 'NA', vendor text default 'NA', price numeric,
  damage integer not null default 0, deadstock integer not null default 0, remark text);
create table trueguide.tmessitemtranstbl (itemid integer, prev text, vendor text);
